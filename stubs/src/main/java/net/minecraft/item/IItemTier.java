// Stand-in for Minecraft 1.16.5: a tool material.
package net.minecraft.item;

public interface IItemTier {
    int getMaxUses();

    float getAttackDamage();
}
