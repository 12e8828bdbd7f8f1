// Stand-in for Minecraft 1.16.5: the kind of a hit and who dealt it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic", null, null);
    public static final DamageSource field_76377_j = new DamageSource("generic", null, null);

    private final String damageType;
    private final Entity immediateSource;
    private final Entity trueSource;

    public DamageSource(String damageType, Entity immediateSource, Entity trueSource) {
        this.damageType = damageType;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76356_a(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", player, player);
    }

    public static DamageSource func_92087_a(Entity source) {
        return new DamageSource("thorns", source, source);
    }

    public String getDamageType() {
        return damageType;
    }

    public Entity getImmediateSource() {
        return immediateSource;
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
