// Stand-in for Minecraft 1.16.5: a kind of block, with its one state.
package net.minecraft.block;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState getDefaultState() {
        return defaultState;
    }
}
