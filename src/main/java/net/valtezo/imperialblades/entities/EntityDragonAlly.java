/*
 * A short-lived dragon built on the vanilla ender dragon: each tick it runs the parent's update
 * first and then removes itself once field_70173_aa exceeds 200. createAttributes supplies a
 * builder with three fixed attribute values. ModEntities registers the class as ALLY_DRAGON
 * through the type-and-world constructor.
 */
package net.valtezo.imperialblades.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.world.World;

public class EntityDragonAlly extends EnderDragonEntity {

    /**
     * This is the constructor that EntityDragonAlly::new resolves to in ModEntities, where the
     * registered type is passed in.
     */
    public EntityDragonAlly(EntityType<? extends EnderDragonEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Always passes the registered ALLY_DRAGON type, so entities built through this constructor
     * carry that type, not a caller-chosen one.
     */
    public EntityDragonAlly(World world) {
        super(ModEntities.ALLY_DRAGON.get(), world);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Despawn after 200 ticks
        if (this.field_70173_aa > 200) {
            func_70106_y();
        }
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 100.0D)
                .func_233815_a_(Attributes.field_233823_f_, 10.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D);
    }
}
