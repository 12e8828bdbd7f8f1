// Stand-in for Minecraft 1.16.5 and Forge 36: an entity with health, effects, held items and an item in use.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private ItemStack mainHand = ItemStack.field_190927_a;
    private ItemStack offHand = ItemStack.field_190927_a;
    private Random rand = new Random();
    private LivingEntity revengeTarget;
    private Hand activeHand;
    private int itemInUseCount;
    private float lastDamage;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.health = func_110138_aP();
    }

    public float func_110138_aP() {
        AttributeModifierMap attributes = getType().getAttributes();
        return attributes == null ? 20.0F : (float) attributes.getValue(Attributes.field_233818_a_);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    /**
     * A hit makes the entity immune for 20 ticks; in the first 10 of them a later hit counts only
     * by what it has beyond the last one. LivingHurtEvent goes next: a cancel stops the hit, and
     * the amount it leaves is taken.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || health <= 0.0F) {
            return false;
        }
        float dealt = amount;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) {
                return false;
            }
            dealt = amount - lastDamage;
        } else {
            field_70172_ad = 20;
        }
        lastDamage = amount;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        func_70606_j(health - event.getAmount());
        if (source.func_76346_g() instanceof LivingEntity) {
            revengeTarget = (LivingEntity) source.func_76346_g();
        }
        return true;
    }

    public boolean func_195064_c(EffectInstance effect) {
        effects.put(effect.getPotion(), effect);
        return true;
    }

    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    public EffectInstance getActivePotionEffect(Effect effect) {
        return effects.get(effect);
    }

    public Collection<EffectInstance> getActivePotionEffects() {
        return effects.values();
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public ItemStack func_184592_cb() {
        return offHand;
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /** The break animation: nothing is drawn here. */
    public void func_213334_d(Hand hand) {
    }

    /** Pushes away from the given direction, halving the motion it had across the ground. */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        Vector3d push = new Vector3d(ratioX, 0.0D, ratioZ).normalize().func_186678_a(strength);
        Vector3d motion = getMotion();
        func_213317_d(new Vector3d(motion.field_72450_a / 2.0D - push.field_72450_a, motion.field_72448_b, motion.field_72449_c / 2.0D - push.field_72449_c));
    }

    public LivingEntity func_70643_av() {
        return revengeTarget;
    }

    public Random func_70681_au() {
        return rand;
    }

    public void setRNG(Random rand) {
        this.rand = rand;
    }

    public Hand func_184600_cs() {
        return activeHand;
    }

    public void setActiveHand(Hand hand) {
        activeHand = hand;
        itemInUseCount = func_184586_b(hand).func_77973_b().func_77626_a(func_184586_b(hand));
    }

    /** Letting go of the item in use, with the ticks it had left. */
    public void stopActiveHand() {
        ItemStack stack = func_184586_b(activeHand);
        stack.func_77973_b().func_77615_a(stack, field_70170_p, this, itemInUseCount);
        activeHand = null;
    }

    /** One tick of using: the item hears of it, and a use that runs its whole duration finishes. */
    protected void tickActiveHand() {
        if (activeHand == null) {
            return;
        }
        ItemStack stack = func_184586_b(activeHand);
        stack.func_77973_b().onUsingTick(stack, this, itemInUseCount);
        if (--itemInUseCount <= 0) {
            func_184611_a(activeHand, stack.func_77973_b().func_77654_b(stack, field_70170_p, this));
            activeHand = null;
        }
    }
}
