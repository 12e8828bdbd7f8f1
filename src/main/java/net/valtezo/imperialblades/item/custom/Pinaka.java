/*
 * Bow item with a custom release, a sneak ability and an effect while drawing. func_77659_a either
 * applies the sneak buffs and returns at once, or defers to BowItem to start drawing. While
 * drawing, onUsingTick gives a short effect. On release, func_77615_a turns the draw time into a
 * charge, lets Forge adjust it, finds ammo through findAmmo and fires a stronger arrow, spending
 * ammo only when player.field_71075_bZ.field_75098_d is unset.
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

public class Pinaka extends BowItem {



    public Pinaka() {
        // Besides the stack size of one and the item group, the builder also calls func_234689_a_.
        super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES).func_234689_a_());
    }


    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;
            // Both lines call findAmmo, and nothing changes the inventory in between, so they
            // return the same stack, the one shrunk at the end.
            boolean hasAmmo = !findAmmo(player).func_190926_b();
            ItemStack arrowStack = findAmmo(player);

            // func_77626_a always returns 72000, so charge is how long the bow has been drawn: a
            // timeLeft of 71980 gives 20.
            int charge = this.func_77626_a(stack) - timeLeft;
            // Forge may change the charge or cancel the shot; a negative result returns before any
            // arrow or sound.
            charge = ForgeEventFactory.onArrowLoose(stack, world, player, charge, hasAmmo || player.field_71075_bZ.field_75098_d);
            if (charge < 0) return;

            if (hasAmmo || player.field_71075_bZ.field_75098_d) {
                // The inherited BowItem curve turns charge into a power value; below 0.1 nothing
                // is fired and no ammo is spent.
                float velocity = func_185059_b(charge);
                if (velocity >= 0.1D) {
                    if (!world.field_72995_K) {
                        // Only possible when the flag lets a player shoot without ammo; a fresh
                        // stack of Items.field_151032_g stands in so the arrow can still be built.
                        if (arrowStack.func_190926_b()) {
                            arrowStack = new ItemStack(Items.field_151032_g);
                        }

                        ArrowItem arrowItem = (ArrowItem) (arrowStack.func_77973_b() instanceof ArrowItem ? arrowStack.func_77973_b() : Items.field_151032_g);
                        AbstractArrowEntity arrowEntity = arrowItem.func_200887_a(world, arrowStack, player);

                        // The arrow passes through the inherited customArrow hook before it is
                        // aimed, so the value it returns is the one launched.
                        arrowEntity = customArrow(arrowEntity);

                        arrowEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
                        // Only a full-power shot, with velocity exactly 1.0, gets
                        // func_70243_d(true).
                        if (velocity == 1.0F) {
                            arrowEntity.func_70243_d(true);
                        }

                        // The arrow's func_70242_d value is raised by half, for example 2.0 to
                        // 3.0, before the two further setters run.
                        arrowEntity.func_70239_b(arrowEntity.func_70242_d() * 1.5);
                        arrowEntity.func_70240_a(1);
                        arrowEntity.func_213872_b((byte) 1);

                        // The bow stack takes 1 damage per shot; the callback passes the player's
                        // active hand to func_213334_d.
                        stack.func_222118_a(1, player, p -> p.func_213334_d(player.func_184600_cs()));

                        if (player.field_71075_bZ.field_75098_d) {
                            arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }

                        world.func_217376_c(arrowEntity);
                    }

                    // Pitch rises with power. At velocity = 1.0 it falls between 1/1.6 + 0.5 = 1.125
                    // and 1/1.2 + 0.5 ≈ 1.333.
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);

                    // Getting here with the flag unset means hasAmmo was true, so arrowStack is
                    // the stack found in the inventory and not the fresh one; an emptied stack is
                    // then removed from the inventory.
                    if (!player.field_71075_bZ.field_75098_d) {
                        arrowStack.func_190918_g(1);
                        if (arrowStack.func_190926_b()) {
                            player.field_71071_by.func_184437_d(arrowStack);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
        if (player instanceof PlayerEntity) {
            PlayerEntity entityplayer = (PlayerEntity) player;
            // Applied again on each call while the bow is being drawn, with a 20-tick duration at
            // amplifier 1 and no particles.
            entityplayer.func_195064_c(new EffectInstance(Effects.field_76422_e, 20, 1, false, false));
        }
    }


    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);


        // The sneak branch returns SUCCESS without calling BowItem, so no drawing starts, neither
        // onUsingTick nor the release shot follows, and no wait is set.
        if (player.func_225608_bj_()) {
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 4, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76426_n, 600, 0, false, false));
            player.func_184185_a(SoundEvents.field_187802_ec, 1f, 1f);
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        } else {
            // Start drawing the bow as usual
            return super.func_77659_a(world, player, hand);
        }
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // The charge in func_77615_a is measured from this value, so changing it shifts every
        // charge.
        return 72000;
    }


    private ItemStack findAmmo(PlayerEntity player) {

        // Search order is off hand, then main hand, then inventory slots by index; the first
        // ArrowItem wins, and ItemStack.field_190927_a is returned when none is found.
        if (this.isArrow(player.func_184586_b(Hand.OFF_HAND))) {
            return player.func_184586_b(Hand.OFF_HAND);
        } else if (this.isArrow(player.func_184586_b(Hand.MAIN_HAND))) {
            return player.func_184586_b(Hand.MAIN_HAND);
        } else {
            for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                ItemStack itemstack = player.field_71071_by.func_70301_a(i);
                if (this.isArrow(itemstack)) {
                    return itemstack;
                }
            }

            return ItemStack.field_190927_a;
        }
    }

    protected boolean isArrow(ItemStack stack) {
        // Any subclass of ArrowItem counts, not only Items.field_151032_g.
        return stack.func_77973_b() instanceof ArrowItem;
    }
}
