// Stand-in for Minecraft 1.16.5: a living entity that can be given an attack target; no AI runs.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
    }

    /**
     * Only max health goes in, at 20; Minecraft also adds follow range and the base living
     * attributes.
     */
    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return AttributeModifierMap.createMutableAttribute().func_233815_a_(Attributes.field_233818_a_, 20.0D);
    }

    public LivingEntity getAttackTarget() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        this.attackTarget = target;
    }
}
