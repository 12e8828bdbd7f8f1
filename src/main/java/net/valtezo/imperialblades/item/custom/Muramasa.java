/*
 * Sword whose hit hook acts only for player attackers: it buffs the attacker and adds a bonus when
 * the target's func_110143_aJ reads exactly zero. It also puts a 60-tick effect on the target
 * before deferring to SwordItem. Tier, damage, speed and properties all come from the caller.
 */
package net.valtezo.imperialblades.item.custom;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

public class Muramasa extends SwordItem {
    private static final int ABILITY_COOLDOWN_TICKS = 1200;

    public Muramasa(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        if (attacker instanceof PlayerEntity) {
            // This message and the frenzy fire on every hit by a player, not only on kills.
            attacker.func_145747_a(new StringTextComponent("Muramasa's Frenzy activated!"), attacker.func_110124_au());
            applyMuramasasFrenzy((PlayerEntity) attacker);

            // An exact float comparison, so any value above zero, however small, skips this bonus.
            if (target.func_110143_aJ() == 0) {
                attacker.func_145747_a(new StringTextComponent("Bloodlust activated!"), attacker.func_110124_au());
                attacker.func_195064_c(new EffectInstance(Effects.field_76422_e, 100, 1));
                attacker.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 1)); // Strength II
            }
            target.func_195064_c(new EffectInstance(Effects.field_76433_i, 60, 0));
        }

        // Non-player attackers skip everything above and get only SwordItem's result.
        return super.func_77644_a(stack, target, attacker);
    }

    /**
     * Two 400-tick effects: field_76420_g at amplifier 1 and field_76428_l at amplifier 2.
     */
    private void applyMuramasasFrenzy(PlayerEntity player) {
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 400, 1)); // Strength II
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 400, 2));
    }
}
