// Stand-in for Minecraft 1.16.5: the kind of a hit and who dealt it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic", null);
    public static final DamageSource field_76377_j = new DamageSource("generic", null);

    private final String damageType;
    private final Entity trueSource;

    public DamageSource(String damageType, Entity trueSource) {
        this.damageType = damageType;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76356_a(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", thrower);
    }

    /** Magic dealt through one entity on behalf of another, who counts as its dealer. */
    public static DamageSource func_76354_b(Entity source, Entity indirectEntity) {
        return new DamageSource("indirectMagic", indirectEntity);
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", player);
    }

    public static DamageSource func_92087_a(Entity source) {
        return new DamageSource("thorns", source);
    }

    public Entity func_76346_g() {
        return trueSource;
    }

    @Override
    public String toString() {
        return damageType;
    }
}
