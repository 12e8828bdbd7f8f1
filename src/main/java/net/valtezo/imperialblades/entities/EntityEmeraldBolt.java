/*
 * A projectile that flies without dropping, because func_70185_h returns 0. On impact it deals 15
 * damage to any entity it strikes, then removes itself on the server. ModEntities registers it as
 * EMERALD_BOLT through the type-and-world constructor; the world-and-thrower constructor hands the
 * thrower to the parent instead.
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

public class EntityEmeraldBolt extends ThrowableEntity {
    public EntityEmeraldBolt(EntityType<? extends ThrowableEntity> type, World world) {
        super(type, world);
    }

    public EntityEmeraldBolt(World world, LivingEntity thrower) {
        super(ModEntities.EMERALD_BOLT.get(), thrower, world);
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
            // Hits of any other type deal no damage but still reach the removal below.
            entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), 15.0F);
        }
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    /**
     * Returns the 0.5 that ModEntities also passes to func_220321_a for EMERALD_BOLT; the two are
     * separate literals, so changing one leaves the other as it was.
     */
    public float getSize() {
        return 0.5F;
    }
}
