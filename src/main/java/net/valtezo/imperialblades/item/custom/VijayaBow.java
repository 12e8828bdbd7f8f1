/*
 * Shoots stronger arrows on release, speeds its holder while drawing, and gives movement buffs
 * instead of drawing when used while sneaking. func_77659_a either applies the sneak buffs or
 * hands off to the inherited draw, and onUsingTick runs on each tick of the draw. func_77615_a
 * measures the draw against the 72000 that func_77626_a returns, finds ammo through findAmmo and
 * isArrow, and builds and spawns the arrow only on the server. The release sound and the ammo cost
 * apply on both sides.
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

public class VijayaBow extends BowItem {

    public VijayaBow() {
        super(new Item.Properties().func_200917_a(1)
                .func_200916_a(ModItemGroup.IMPERIAL_BLADES)
                .func_234689_a_());
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;
            // findAmmo returns the same stack on both calls; when it is empty, only a player with
            // the field_75098_d flag can still shoot.
            boolean hasAmmo = !this.findAmmo(player).func_190926_b();
            ItemStack arrowStack = this.findAmmo(player);
            // Charge is the number of ticks held: with 72000 as the use length, a release at
            // timeLeft 71980 gives 20.
            int charge = this.func_77626_a(stack) - timeLeft;
            // The Forge hook can change the charge, or cancel the shot by returning a negative
            // value, which ends the method before any arrow or sound.
            charge = ForgeEventFactory.onArrowLoose(stack, world, player, charge, hasAmmo || player.field_71075_bZ.field_75098_d);
            if (charge < 0) return;

            if (hasAmmo || player.field_71075_bZ.field_75098_d) {
                float velocity = func_185059_b(charge);
                // The velocity that the inherited func_185059_b gives for the charge must reach
                // 0.1, so a very short tap fires nothing.
                if (velocity >= 0.1D) {

                    if (!world.field_72995_K) {
                        // Only a player with the flag can reach this with no ammo, and then a new
                        // stack of Items.field_151032_g supplies the arrow type.
                        if (arrowStack.func_190926_b()) {
                            arrowStack = new ItemStack(Items.field_151032_g);
                        }

                        // The cast, including its fallback, assumes Items.field_151032_g is an
                        // ArrowItem.
                        ArrowItem arrowItem = (ArrowItem) (arrowStack.func_77973_b() instanceof ArrowItem ? arrowStack.func_77973_b() : Items.field_151032_g);
                        AbstractArrowEntity arrowEntity = arrowItem.func_200887_a(world, arrowStack, player);
                        // The inherited customArrow hook lets a subclass swap or change the entity
                        // before it is aimed.
                        arrowEntity = this.customArrow(arrowEntity);

                        arrowEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
                        // The check is exact equality, so only a draw whose velocity reached the
                        // full 1.0 sets the flag.
                        if (velocity == 1.0F) {
                            arrowEntity.func_70243_d(true);
                        }

                        // Damage becomes 1.5 times whatever base damage the built arrow carries.
                        arrowEntity.func_70239_b(arrowEntity.func_70242_d() * 1.5);
                        arrowEntity.func_70240_a(1);
                        arrowEntity.func_213872_b((byte)5);

                        if (player.func_225608_bj_()) {
                            // Sneaking at release sets the arrow burning with 100, through the
                            // same call Tizona uses on its targets.
                            arrowEntity.func_70015_d(100);
                        }

                        // Each shot costs the bow one point of durability; when the bow breaks,
                        // the callback runs for the player's active hand.
                        stack.func_222118_a(1, player, (p) -> p.func_213334_d(player.func_184600_cs()));
                        if (player.field_71075_bZ.field_75098_d) {
                            arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }

                        world.func_217376_c(arrowEntity);
                    }

                    // Pitch is 1 / (r * 0.4 + 1.2) + velocity * 0.5, where r comes from
                    // field_77697_d.nextFloat(); at r = 0.5 and full draw that is about 0.714 +
                    // 0.5 = 1.214.
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);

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
            // The effect is applied on every use tick and lasts 20 ticks, so it holds only while
            // drawing and briefly after; the two false arguments turn off its ambient and particle
            // flags.
            entityplayer.func_195064_c(new EffectInstance(Effects.field_76424_c, 20, 1, false, false)); // Apply Speed II effect
        }
    }

    /**
     * Using while sneaking grants the buffs and returns SUCCESS. Otherwise the bow draws as usual.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        if (player.func_225608_bj_()) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 2, false, false)); // Apply Speed III effect for 30 seconds
            player.func_195064_c(new EffectInstance(Effects.field_76430_j, 600, 2, false, false)); // Apply Jump Boost III effect for 30 seconds
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
            // Returning SUCCESS here skips the inherited draw, so no use starts and this click
            // never reaches the release logic.
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        }

        return super.func_77659_a(world, player, hand);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    private ItemStack findAmmo(PlayerEntity player) {
        // Ammo is searched in this order: off hand, then main hand, then inventory slots by index;
        // the empty stack means none was found.
        if (this.isArrow(player.func_184586_b(Hand.OFF_HAND))) {
            return player.func_184586_b(Hand.OFF_HAND);
        } else if (this.isArrow(player.func_184586_b(Hand.MAIN_HAND))) {
            return player.func_184586_b(Hand.MAIN_HAND);
        } else {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                ItemStack itemstack = player.field_71071_by.func_70301_a(i);
                if (this.isArrow(itemstack)) {
                    return itemstack;
                }
            }
            return ItemStack.field_190927_a;
        }
    }

    protected boolean isArrow(ItemStack stack) {
        return stack.func_77973_b() instanceof ArrowItem;
    }
}
