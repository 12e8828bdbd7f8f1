package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Dainsleif extends SwordItem {

    /**
     * The cooldown is in ticks: 2400 / 20 ticks per second = 120 seconds.
     */
    public static final int COOLDOWN = 2400; // 2 minutes cooldown

    public Dainsleif() {
        super(ItemTier.STONE, 12, -3.0F, new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) attacker;

            // Cursed Blade Ability
            if (player.field_70170_p instanceof ServerWorld) {
                player.func_145747_a(new StringTextComponent("Cursed Blade activated!"), player.func_110124_au());
                player.func_70691_i(2.0F); // Drains 1 heart of life
                // This is dealt on top of the normal sword hit, which the super call at the end
                // still applies. That hit has just made the target immune to anything smaller, so
                // the immunity is cleared first.
                target.field_70172_ad = 0;
                target.func_70097_a(DamageSource.func_92087_a(attacker), 2.0F); // 1 heart of extra damage
            }

            // Dreadful Curse Activation
            if (player.func_70681_au().nextFloat() < 0.2F) { // 20% chance
                player.func_145747_a(new StringTextComponent("Dreadful Curse activated!"), player.func_110124_au());
                // Amplifiers are zero-based, so 1 means level II. 200 ticks = 10 seconds.
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1, false, false)); // Slowness for 10 seconds
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0, false, false)); // Weakness I for 10 seconds
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // Any cooldown left fails the use before the message, effects or sound happen.
        if (player.func_184811_cZ().func_185143_a(this, 0.0F) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        // Berserk Ability Activation
        player.func_145747_a(new StringTextComponent("Berserker's Wrath activated!"), player.func_110124_au());
        // Amplifier 5 is level VI and 1200 ticks is 60 seconds. The same duration is used for the
        // effects below.
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 1200, 5, false, false)); // Strength VI for 1 minute
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 1200, 2, false, false)); // Resistance III for 1 minute
        player.func_195064_c(new EffectInstance(Effects.field_76426_n, 1200, 0, false, false)); // Fire Resistance effect

        // Negative effect
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 1400, 1, false, false)); // Slowness II for 1 min 10 sec
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 1200, 3, false, false)); // Regeneration IV

        // Sound effect
        player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);

        // Apply cooldown
        player.func_184811_cZ().func_185145_a(this, COOLDOWN);

        // A successful use returns PASS, while the cooldown branch returns FAIL.
        return new ActionResult<>(ActionResultType.PASS, itemStack);
    }
}
