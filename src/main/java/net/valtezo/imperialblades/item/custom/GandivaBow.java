/*
 * A bow that fires stronger arrows and adds abilities. Sneak-right-click grants Resistance V and
 * Fire Resistance for 600 ticks, with no cooldown and without drawing the bow. A plain right-click
 * draws the bow normally. Haste II is refreshed on every tick of the draw. On release, ammo is
 * looked up in the off hand, then the main hand, then inventory slots in order. The charge is
 * turned into a velocity, and the server spawns an arrow with 1.5× damage. Ammo is consumed unless
 * the player is in creative mode.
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

public class GandivaBow extends BowItem {

    public GandivaBow() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES).func_234689_a_());
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entityLiving, int timeLeft) {
        if (!(entityLiving instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entityLiving;
        // findAmmo runs twice on the same inventory, so both calls return the same stack; the
        // first is used only for the ammo flag.
        boolean hasAmmo = !findAmmo(player).func_190926_b();
        ItemStack arrowStack = findAmmo(player);
        // Use duration is 72000, so releasing after 20 ticks leaves timeLeft 71980 and gives
        // charge 20.
        int charge = this.func_77626_a(stack) - timeLeft;
        // The Forge arrow-loose event may change the charge, or cancel the shot by returning a
        // negative value. The last argument tells listeners whether a shot is possible, with ammo
        // or in creative mode.
        charge = ForgeEventFactory.onArrowLoose(stack, world, player, charge, hasAmmo || player.field_71075_bZ.field_75098_d);
        if (charge < 0) return;
        if (!hasAmmo && !player.field_71075_bZ.field_75098_d) return;
        float velocity = func_185059_b(charge);
        // Very short draws yield velocity below 0.1, and nothing is fired or consumed.
        if (velocity < 0.1F) return;

        if (!world.field_72995_K) {
            if (arrowStack.func_190926_b()) {
                arrowStack = new ItemStack(Items.field_151032_g);
            }
            // findAmmo only returns ArrowItem stacks or the empty stack, which was already
            // replaced above, so the plain-arrow fallback covers only that replaced case.
            ArrowItem arrowItem = (ArrowItem)((arrowStack.func_77973_b() instanceof ArrowItem) ? arrowStack.func_77973_b() : Items.field_151032_g);
            AbstractArrowEntity arrowEntity = arrowItem.func_200887_a(world, arrowStack, player);
            arrowEntity = this.customArrow(arrowEntity);
            // Shoot along the player's view rotation
            arrowEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
            // Only a full draw, at velocity exactly 1.0, marks the arrow critical.
            if (velocity == 1.0F) {
                arrowEntity.func_70243_d(true);
            }
            // The arrow's base damage is multiplied by 1.5; for example, 2.0 becomes 3.0.
            arrowEntity.func_70239_b(arrowEntity.func_70242_d() * 1.5);
            arrowEntity.func_70240_a(1);

            // The bow loses one durability point, and the callback reports a break for the hand
            // the player is using.
            stack.func_222118_a(1, player, (p) -> p.func_213334_d(player.func_184600_cs()));
            // Arrows shot in creative mode can be picked up only by creative players.
            if (player.field_71075_bZ.field_75098_d) {
                arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
            }
            world.func_217376_c(arrowEntity);
        }

        // The pitch is 1 / (1.2 to 1.6) plus velocity × 0.5, so a full draw plays at about 1.125
        // to 1.333.
        world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (Item.field_77697_d.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);
        // Ammo is shrunk outside the server check, so both sides update their copy. A stack that
        // reaches zero is removed from the inventory.
        if (!player.field_71075_bZ.field_75098_d) {
            arrowStack.func_190918_g(1);
            if (arrowStack.func_190926_b()) {
                player.field_71071_by.func_184437_d(arrowStack);
            }
        }
    }

    @Override
    public void onUsingTick(ItemStack stack, LivingEntity player, int count) {

        if (player instanceof PlayerEntity) {
            final PlayerEntity entityplayer = (PlayerEntity) player;

            // The effect is refreshed every using tick for 20 ticks, so it lingers up to one
            // second after release; amplifier 1 is Haste II.
            entityplayer.func_195064_c(new EffectInstance(Effects.field_76422_e, 20, 1, false, false));
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // Returning SUCCESS here means the bow is never drawn while sneaking.
        if (player.func_225608_bj_()) {
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 4, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76426_n, 600, 0, false, false));
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        }

        // Start drawing the bow
        return super.func_77659_a(world, player, hand);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // 72000 ticks is one hour, so release always comes first and the charge math above depends
        // on this value.
        return 72000;
    }

    /**
     * The search order is off hand, then main hand, then inventory slots by index. The empty stack
     * means no ammo was found.
     */
    private ItemStack findAmmo(PlayerEntity player) {
        if (isArrow(player.func_184586_b(Hand.OFF_HAND))) {
            return player.func_184586_b(Hand.OFF_HAND);
        } else if (isArrow(player.func_184586_b(Hand.MAIN_HAND))) {
            return player.func_184586_b(Hand.MAIN_HAND);
        } else {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                ItemStack itemstack = player.field_71071_by.func_70301_a(i);
                if (isArrow(itemstack)) {
                    return itemstack;
                }
            }
            return ItemStack.field_190927_a;
        }
    }

    /**
     * Any item whose class extends ArrowItem counts as ammo.
     */
    protected boolean isArrow(ItemStack stack) {
        return stack.func_77973_b() instanceof ArrowItem;
    }
}
