// Stand-in for Minecraft 1.16.5 and Forge 36: a player with inventory, abilities, cooldowns, hunger and chat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();

    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final FoodStats foodStats = new FoodStats();
    private final List<String> chat = new ArrayList<>();

    public PlayerEntity(World world) {
        super(EntityType.PLAYER, world);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.getCurrentItem();
    }

    @Override
    public ItemStack func_184592_cb() {
        return field_71071_by.func_70301_a(PlayerInventory.OFF_HAND_SLOT);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        field_71071_by.setInventorySlotContents(hand == Hand.MAIN_HAND ? field_71071_by.currentItem : PlayerInventory.OFF_HAND_SLOT, stack);
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** Sends the abilities to the client: there is none here. */
    public void func_71016_p() {
    }

    @Override
    public void func_145747_a(ITextComponent text, UUID sender) {
        chat.add(text.getString());
    }

    public List<String> getChat() {
        return chat;
    }

    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) {
            return null;
        }
        // The dropped item gets no pickup delay and no throw motion, unlike Minecraft, which sets
        // a 40-tick delay and throws the item forward.
        ItemEntity dropped = new ItemEntity(field_70170_p, func_226277_ct_(), func_226280_cw_() - 0.3D, func_226281_cx_(), stack);
        field_70170_p.func_217376_c(dropped);
        return dropped;
    }

    /** Forge's tick events around the tick, the cooldowns, every carried stack, then the item in use. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        cooldownTracker.tick();
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) {
                stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.currentItem);
            }
        }
        tickActiveHand();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * A left-click on an entity: the item may take it over, else the target takes the hit and the item hears of it
     * (of the dragon, for a hit on its part).
     */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        ItemStack stack = func_184614_ca();
        Item item = stack.func_77973_b();
        // No AttackEntityEvent is posted before the item's own check, as Forge does, so event
        // listeners cannot cancel the attack here.
        if (item.onLeftClickEntity(stack, this, target)) {
            return;
        }
        // The damage is 1 plus the sword's bonus, with none of Minecraft's attack-cooldown
        // scaling, critical hits, enchantment damage, sweep or knockback.
        float damage = 1.0F + (item instanceof SwordItem ? ((SwordItem) item).getAttackDamage() : 0.0F);
        Entity hit = target instanceof EnderDragonPartEntity ? ((EnderDragonPartEntity) target).field_213852_b : target;
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && hit instanceof LivingEntity) {
            item.func_77644_a(stack, (LivingEntity) hit, this);
        }
    }
}
