// Stand-in for Minecraft 1.16.5: what a trace or a projectile met.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    public enum Type {
        MISS, BLOCK, ENTITY
    }

    public abstract Type func_216346_c();
}
