/*
 * The same straight-flying design as EntityEmeraldBolt, but weaker: an entity hit takes 10 damage
 * instead of 15, then the projectile removes itself on the server. ModEntities registers it as
 * LIGHT_PROJECTILE through the type-and-world constructor, with 0.25 for both values passed to
 * func_220321_a.
 */
package net.valtezo.imperialblades.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class LightProjectile extends ThrowableEntity {

    public LightProjectile(EntityType<? extends ThrowableEntity> entityType, World world) {
        super(entityType, world);
    }

    public LightProjectile(World world, LivingEntity thrower) {
        super(ModEntities.LIGHT_PROJECTILE.get(), thrower, world);
    }

    @Override
    protected void func_70088_a() {
        // No data registration needed
    }

    @Override
    protected float func_70185_h() {
        // No gravity
        return 0.0F;
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            Entity entity = ((EntityRayTraceResult) result).func_216348_a();
            entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 10.0F);
        }
        // Removal runs only where field_72995_K is false, the same server test EventHandlers
        // applies before ticking Tizona.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }
}
