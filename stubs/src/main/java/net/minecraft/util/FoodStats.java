// Stand-in for Minecraft 1.16.5: a player's hunger, kept as its exhaustion only.
package net.minecraft.util;

public class FoodStats {
    private float exhaustion;

    public void func_75113_a(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0F);
    }

    public float getExhaustion() {
        return exhaustion;
    }
}
