// Stand-in for Minecraft 1.16.5: a thing in a world, with its position, view, motion and fire.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * A stub entity that keeps position, facing, motion, fire time, gravity, removal and sneaking as
 * plain fields; its type gives its size.
 */
public abstract class Entity {
    public World field_70170_p;
    public float field_70125_A;
    public float field_70177_z;
    public int field_70173_aa;
    public int field_70172_ad;

    private final EntityType<?> type;
    private final UUID uniqueID = UUID.randomUUID();
    private double posX;
    private double posY;
    private double posZ;
    private Vector3d motion = Vector3d.ZERO;
    private int fireTicks;
    private boolean noGravity;
    private boolean removed;
    private boolean sneaking;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    public EntityType<?> getType() {
        return type;
    }

    public void func_70071_h_() {
        field_70173_aa++;
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public double func_226280_cw_() {
        return posY + getEyeHeight();
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(posX, posY, posZ);
    }

    /**
     * partialTicks is ignored here, unlike Minecraft, which blends the previous and current
     * positions by it.
     */
    public Vector3d func_174824_e(float partialTicks) {
        return new Vector3d(posX, func_226280_cw_(), posZ);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(posX, posY, posZ);
    }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_233576_c_(Vector3d pos) {
        func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }

    /** Centred on the position in x and z, standing on it in y, as wide and high as the type. */
    public AxisAlignedBB func_174813_aQ() {
        double halfWidth = type.getWidth() / 2.0D;
        return new AxisAlignedBB(posX - halfWidth, posY, posZ - halfWidth, posX + halfWidth, posY + type.getHeight(), posZ + halfWidth);
    }

    public Vector3d func_70040_Z() {
        return Vector3d.fromPitchYaw(field_70125_A, field_70177_z);
    }

    public Vector3d getMotion() {
        return motion;
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void func_70106_y() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public UUID func_110124_au() {
        return uniqueID;
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(type.getName());
    }

    /** Only players read chat. */
    public void func_145747_a(ITextComponent text, UUID sender) {
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // This stub always plays in the PLAYERS category, unlike Minecraft, where a plain entity
        // plays in NEUTRAL.
        field_70170_p.func_184148_a(null, posX, posY, posZ, sound, SoundCategory.PLAYERS, volume, pitch);
    }

    /** Walks the look line from the eyes in small steps to the first block that is not air. */
    public RayTraceResult func_213324_a(double distance, float partialTicks, boolean fluids) {
        Vector3d eyes = func_174824_e(partialTicks);
        Vector3d look = func_70040_Z();
        // fluids is ignored here, unlike Minecraft, which uses it to decide whether fluids stop
        // the ray; this stub also tests whole block cells every 0.05 rather than block shapes.
        for (double step = 0.0D; step <= distance; step += 0.05D) {
            Vector3d at = eyes.func_178787_e(look.func_186678_a(step));
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            if (field_70170_p.func_180495_p(pos).func_177230_c() != Blocks.AIR) {
                return new BlockRayTraceResult(pos, false);
            }
        }
        Vector3d end = eyes.func_178787_e(look.func_186678_a(distance));
        return new BlockRayTraceResult(new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c), true);
    }
}
