// Stand-in for Minecraft 1.16.5 and Forge 36: a part of the ender dragon, which hands the hits it takes to the dragon.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;

public class EnderDragonPartEntity extends Entity {
    public final EnderDragonEntity field_213852_b;

    public EnderDragonPartEntity(EnderDragonEntity dragon) {
        super(EntityType.field_200802_p, dragon.field_70170_p);
        this.field_213852_b = dragon;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return field_213852_b.func_213403_a(this, source, amount);
    }
}
