// Stand-in for Minecraft 1.16.5: what kind of spawn an entity type is.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, MISC
}
