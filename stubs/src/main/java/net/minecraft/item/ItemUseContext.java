// Stand-in for Minecraft 1.16.5: a player using the stack in a hand on a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;

    public ItemUseContext(PlayerEntity player, Hand hand) {
        this.player = player;
        this.hand = hand;
    }

    public PlayerEntity func_195999_j() {
        return player;
    }

    public World func_195991_k() {
        return player.field_70170_p;
    }

    public ItemStack func_195996_i() {
        return player.func_184586_b(hand);
    }

    public Hand func_221531_n() {
        return hand;
    }
}
