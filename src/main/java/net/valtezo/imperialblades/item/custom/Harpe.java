/*
 * Sword with a chance-based poison on hit and a right-click buff. When a player hits, a 30% roll
 * poisons the target, and the poison lasts six times longer when the attacker's health is below 5.
 * Right-click on the flagged side starts the 800-tick cooldown and gives the user two timed
 * effects. Both overrides then return SwordItem's own result.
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
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Harpe extends SwordItem {

    private static final int ABILITY_COOLDOWN_TICKS = 800; // 40 second cooldown for swift strike
    public Harpe(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {

            // 30% chance to inflict poison
            if (attacker.func_70681_au().nextFloat() < 0.30F) {

                // Check if the player is below 2.5 hearts
                if (attacker.func_110143_aJ() < 5.0F) {
                    // Serpent's Bite, upgraded version
                    attacker.func_145747_a(new StringTextComponent("Serpent King's Bite activated!"), attacker.func_110124_au());
                    // Poison II: 1 minute (1200 ticks)
                    target.func_195064_c(new EffectInstance(Effects.field_76436_u, 1200, 1));
                } else {
                    // Serpent's Bite
                    attacker.func_145747_a(new StringTextComponent("Serpent's Bite activated!"), attacker.func_110124_au());
                    // Poison II: 10 seconds (200 ticks)
                    target.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 1));
                }
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand handIn) {
        if (!world.field_72995_K) {
            // The same item key is checked here and set below, so a use during the 800 ticks does
            // nothing beyond the super call.
            if (!player.func_184811_cZ().func_185141_a(this)) {
                // Swift Strike
                player.func_145747_a(new StringTextComponent("Swift Strike activated!"), player.func_110124_au());
                applySwiftStrike(player);

                // Set the cooldown for the ability
                player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
            }
        }

        // The result is SwordItem's whether or not Swift Strike fired.
        return super.func_77659_a(world, player, handIn);
    }

    private void applySwiftStrike(PlayerEntity player) {
        // Apply Speed III and Jump Boost II for 20 seconds (400 ticks)
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 2));
        // Amplifier 1 is Jump Boost II, while the amplifier 2 above is Speed III.
        player.func_195064_c(new EffectInstance(Effects.field_76430_j, 400, 1));
    }
}
