// Stand-in for Minecraft 1.16.5: a thrown projectile that flies each tick and hits the first living entity on its way.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends ProjectileEntity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) {
        super(type, world);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity thrower, World world) {
        super(type, thrower, world);
    }

    protected float func_70185_h() {
        return 0.03F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d motion = getMotion();
        AxisAlignedBB path = func_174813_aQ().func_216361_a(motion);
        for (LivingEntity entity : field_70170_p.func_217357_a(LivingEntity.class, path)) {
            if (entity != func_234616_v_() && entity.isAlive()) {
                func_70227_a(new EntityRayTraceResult(entity));
                return;
            }
        }
        func_233576_c_(func_213303_ch().func_178787_e(motion));
        // Minecraft first scales the motion by 0.99 in air or 0.8 in water and also stops at
        // blocks; there is neither here.
        if (!hasNoGravity()) {
            func_213317_d(motion.func_178787_e(new Vector3d(0.0D, -func_70185_h(), 0.0D)));
        }
    }
}
