// Stand-in for Minecraft 1.16.5: the server's world.
package net.minecraft.world.server;

import net.minecraft.world.World;

public class ServerWorld extends World {
    private int lightningFlashTicks;

    public ServerWorld() {
        super(false);
    }

    public void func_225605_c_(int ticks) {
        lightningFlashTicks = ticks;
    }

    public int getLightningFlashTicks() {
        return lightningFlashTicks;
    }
}
