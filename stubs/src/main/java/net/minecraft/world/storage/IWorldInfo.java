// Stand-in for Minecraft 1.16.5: a world's weather.
package net.minecraft.world.storage;

public class IWorldInfo {
    private boolean raining;

    public boolean isRaining() {
        return raining;
    }

    public void func_76084_b(boolean raining) {
        this.raining = raining;
    }
}
