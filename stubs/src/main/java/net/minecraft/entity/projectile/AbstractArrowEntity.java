// Stand-in for Minecraft 1.16.5: an arrow with its damage, critical flag, knockback, pierce and pickup rule; it does not fly here.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * There is no tick override, so the arrow never moves or strikes anything; Minecraft's arrow
 * flies, falls and damages what it hits.
 */
public abstract class AbstractArrowEntity extends ProjectileEntity {
    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    public AbstractArrowEntity.PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    private double damage = 2.0D;
    private boolean critical;
    private int knockbackStrength;
    private byte pierceLevel;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
        if (shooter instanceof PlayerEntity) {
            field_70251_a = PickupStatus.ALLOWED;
        }
    }

    @Override
    protected void func_70088_a() {
    }

    public double func_70242_d() {
        return damage;
    }

    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    public boolean getIsCritical() {
        return critical;
    }

    public void func_70243_d(boolean critical) {
        this.critical = critical;
    }

    public int getKnockbackStrength() {
        return knockbackStrength;
    }

    public void func_70240_a(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
    }

    public byte getPierceLevel() {
        return pierceLevel;
    }

    public void func_213872_b(byte pierceLevel) {
        this.pierceLevel = pierceLevel;
    }
}
