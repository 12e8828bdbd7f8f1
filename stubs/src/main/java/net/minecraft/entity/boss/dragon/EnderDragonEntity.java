// Stand-in for Minecraft 1.16.5: the ender dragon, a hostile mob hurt only through its head part; no flight or phases.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EnderDragonEntity extends MobEntity implements IMob {
    public final EnderDragonPartEntity field_70986_h = new EnderDragonPartEntity(this);

    public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world) {
        super(type, world);
    }

    /** The body turns every hit away. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** A hit on a part counts when a player dealt it. */
    public boolean func_213403_a(EnderDragonPartEntity part, DamageSource source, float amount) {
        return source.func_76346_g() instanceof PlayerEntity && super.func_70097_a(source, amount);
    }
}
