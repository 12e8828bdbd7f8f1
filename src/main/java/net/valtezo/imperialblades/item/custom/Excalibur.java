package net.valtezo.imperialblades.item.custom;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Excalibur extends SwordItem {

    private static final int ABILITY_COOLDOWN_TICKS = 4800; // 4 minutes cooldown

    public Excalibur(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    /**
     * The bonuses apply only while this stack is in either hand. Each lasts 200 ticks (10 s), and
     * amplifier 1 is level II. Regeneration heals on the ticks its remaining duration is a
     * multiple of its interval, so it is added only when it has run out, not reset every tick.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            if (!player.func_184614_ca().equals(stack) && !player.func_184592_cb().equals(stack)) return;

            // King's Authority Passive
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1, false, false)); // Strength II
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1, false, false)); // Resistance II
            if (!player.func_70644_a(Effects.field_76428_l)) {
                player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1, false, false)); // Regeneration II
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // Any cooldown left fails both abilities, including the weather toggle.
        if (player.func_184811_cZ().func_185143_a(this, 0.0F) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        // The sneaking branch never sets a cooldown, so the weather can be toggled on every use
        // while the item is off cooldown.
        if (player.func_225608_bj_()) {
            // Weather Control Ability
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("Weather Control activated!"), player.func_110124_au());
                boolean isRaining = world.func_72896_J();
                // This flips the current state: if it is raining it clears, and if it is clear it
                // starts raining.
                world.func_72912_H().func_76084_b(!isRaining);
            }
            return new ActionResult<>(ActionResultType.SUCCESS, player.func_184586_b(hand));
        } else {
            // The King Ability
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("The King activated!"), player.func_110124_au());
            }

            // Positive effects
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 1200, 4)); // Absorption V
            // Amplifiers are zero-based: 10 is level XI and 4 is level V. Every effect here lasts
            // 1200 ticks (60 s).
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 1200, 10)); // Regeneration XI
            player.func_195064_c(new EffectInstance(Effects.field_204839_B, 1200, 0)); // Slow Falling
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 1200, 5)); // Strength VI
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 1200, 4)); // Resistance V
            player.func_195064_c(new EffectInstance(Effects.field_76430_j, 1200, 2)); // Jump Boost III
            player.func_195064_c(new EffectInstance(Effects.field_76439_r, 1200, 2)); // Night Vision
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 1200, 2)); // Speed III
            player.func_195064_c(new EffectInstance(Effects.field_206827_D, 1200, 2)); // Dolphin's Grace
            player.func_195064_c(new EffectInstance(Effects.field_76426_n, 1200, 2)); // Fire Resistance
            player.func_195064_c(new EffectInstance(Effects.field_188423_x, 1200, 2)); // Glowing
            player.func_195064_c(new EffectInstance(Effects.field_76422_e, 1200, 2)); // Haste III
            player.func_195064_c(new EffectInstance(Effects.field_180152_w, 1200, 2)); // Health Boost III
            player.func_195064_c(new EffectInstance(Effects.field_220310_F, 1200, 2)); // Hero of the Village III
            player.func_195064_c(new EffectInstance(Effects.field_188425_z, 1200, 2)); // Luck III
            player.func_195064_c(new EffectInstance(Effects.field_76443_y, 1200, 2)); // Saturation
            player.func_195064_c(new EffectInstance(Effects.field_76427_o, 1200, 2)); // Water Breathing

            // Apply cooldown
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        }
    }
}
