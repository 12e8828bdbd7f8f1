/*
 * Bow that repeats the standard release logic, with its own ammo search and two extra effects. On
 * release it finds arrows, lets the Forge arrow-loose event adjust the charge, turns the charge
 * into velocity, and spawns an arrow only on the flagged side. It then plays a sound and, outside
 * creative, uses up one arrow. Each tick of drawing reapplies a 20-tick effect, and a use while
 * sneaking applies a 600-tick effect and returns SUCCESS without drawing.
 */
package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class KaundinyaBow extends BowItem {
    public KaundinyaBow() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES).func_234689_a_());
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;
            // findAmmo is called twice, and both calls search in the same order. hasAmmo is true
            // when any arrow stack is found.
            boolean hasAmmo = !findAmmo(player).func_190926_b();

            ItemStack arrowStack = findAmmo(player);

            // Charge is the number of ticks held. With the 72000 duration, releasing at 71980
            // ticks left gives 20.
            int charge = this.func_77626_a(stack) - timeLeft;
            // net.minecraftforge.event.entity.player.ArrowLooseEvent
            charge = ForgeEventFactory.onArrowLoose(stack, world, player, charge, hasAmmo || player.field_71075_bZ.field_75098_d);
            // A negative charge from the event handlers cancels the release, so no arrow, sound or
            // ammo use follows.
            if (charge < 0) return;

            if (hasAmmo || player.field_71075_bZ.field_75098_d) {
                // The standard power curve is f = charge/20, then (f*f + 2f)/3, capped at 1. So 20
                // ticks gives 1.0 and 10 ticks gives 0.417.
                float velocity = func_185059_b(charge);
                // 2 ticks gives 0.07 and fires nothing, while 3 ticks gives 0.1075 and fires.
                if (velocity >= 0.1) {
                    if (!world.field_72995_K) {
                        // A creative player with no arrows gets a fresh arrow stack to build from.
                        if (arrowStack.func_190926_b()) {
                            arrowStack = new ItemStack(Items.field_151032_g);
                        }
                        // A found stack that is not an ArrowItem falls back to the plain arrow
                        // item.
                        ArrowItem arrowItem = (ArrowItem) (arrowStack.func_77973_b() instanceof ArrowItem ? arrowStack.func_77973_b() : Items.field_151032_g);
                        AbstractArrowEntity arrowEntity = arrowItem.func_200887_a(world, arrowStack, player);
                        // customArrow returns the arrow unchanged.
                        arrowEntity = customArrow(arrowEntity);
                        // Speed is velocity * 3, so a full draw gives 3.0, with inaccuracy 1.0.
                        arrowEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);

                        // Only a fully charged shot, capped at exactly 1.0, becomes critical.
                        if (velocity == 1.0F) {
                            arrowEntity.func_70243_d(true);
                        }

                        // Each shot costs one durability. When the bow breaks, the callback breaks
                        // it from the hand that is using it.
                        stack.func_222118_a(1, player, p -> p.func_213334_d(player.func_184600_cs()));

                        if (player.field_71075_bZ.field_75098_d) {
                            // Creative arrows can only be picked up by creative players, so they
                            // don't return a free item.
                            arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }

                        world.func_217376_c(arrowEntity);
                    }
                    // The sound plays outside the flag check. Its pitch is 1/(1.2 to 1.6) +
                    // velocity*0.5, so a full draw gives about 1.125 to 1.333.
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);
                    if (!player.field_71075_bZ.field_75098_d) {
                        // In survival this shrinks the stack returned by findAmmo. A stack that
                        // reaches empty is then removed from the inventory.
                        arrowStack.func_190918_g(1);
                        if (arrowStack.func_190926_b()) {
                            player.field_71071_by.func_184437_d(arrowStack);
                        }
                    }
                }
            } }
        }
    // Custom arrow functionality
    @Override
    public AbstractArrowEntity customArrow(AbstractArrowEntity arrow) {
        return arrow;
    }

    public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
        if (player instanceof PlayerEntity) {
            PlayerEntity entityPlayer = (PlayerEntity) player;
            // Reapplied every tick of drawing with a 20-tick length, the effect lasts for the
            // whole draw and runs out about a second after release.
            entityPlayer.func_195064_c(new EffectInstance(Effects.field_188425_z, 20, 1, false, false));
        }
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);
        // Sneak use applies a 600-tick effect at amplifier 2 and returns SUCCESS. Otherwise the
        // bow draws as usual.
        if (player.func_225608_bj_()) {
            player.func_195064_c(new EffectInstance(Effects.field_188425_z, 600, 2, false, false));
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        }
        return super.func_77659_a(world, player, hand);
    }


    public int func_77626_a(ItemStack stack) {
        // 72000 ticks is the longest a draw can be held, and charge is counted down from it.
        return 72000;
    }

    private ItemStack findAmmo(PlayerEntity player) {
        // The search checks the off hand first, then the main hand, then each inventory slot by
        // index. The first stack whose item is an ArrowItem wins, and the empty stack means none
        // was found.
        if (isArrow(player.func_184586_b(Hand.OFF_HAND))) {
            return player.func_184586_b(Hand.OFF_HAND);
        } else if (isArrow(player.func_184586_b(Hand.MAIN_HAND))) {
            return player.func_184586_b(Hand.MAIN_HAND);
        } else {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                ItemStack itemStack = player.field_71071_by.func_70301_a(i);
                if (isArrow(itemStack)) {
                    return itemStack;
                }
            }

            return ItemStack.field_190927_a;
        }
    }

    protected boolean isArrow(ItemStack stack) {
        return stack.func_77973_b() instanceof ArrowItem;
    }

}
