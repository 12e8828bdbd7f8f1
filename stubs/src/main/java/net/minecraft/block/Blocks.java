// Stand-in for Minecraft 1.16.5: the blocks the mod and its scenes use.
package net.minecraft.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block field_196658_i = new Block();
}
