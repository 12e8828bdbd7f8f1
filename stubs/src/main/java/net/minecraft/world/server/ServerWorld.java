// Stand-in for Minecraft 1.16.5: the server's world.
package net.minecraft.world.server;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private int lightningFlashTicks;

    public ServerWorld() {
        super(false);
    }

    /** Sends the particles to the players watching, here recorded as the world's own. */
    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        for (int i = 0; i < count; i++) {
            getParticles().add(particle);
        }
        return count;
    }

    public void func_225605_c_(int ticks) {
        lightningFlashTicks = ticks;
    }

    public int getLightningFlashTicks() {
        return lightningFlashTicks;
    }
}
