// Stand-in for Minecraft 1.16.5: something shot or thrown, with its shooter.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    private Entity shooter;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    /** Starts at the shooter's eyes, a little lower. */
    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, Entity shooter, World world) {
        this(type, world);
        this.shooter = shooter;
        func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_());
    }

    public Entity func_234616_v_() {
        return shooter;
    }

    /** Flies along the direction at the velocity; the stand-in adds no spread. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        func_213317_d(new Vector3d(x, y, z).normalize().func_186678_a(velocity));
    }

    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        Vector3d direction = Vector3d.fromPitchYaw(pitch + roll, yaw);
        func_70186_c(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c, velocity, inaccuracy);
    }

    protected void func_70227_a(RayTraceResult result) {
    }
}
