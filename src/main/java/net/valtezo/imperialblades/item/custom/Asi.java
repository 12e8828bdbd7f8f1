package net.valtezo.imperialblades.item.custom;

import java.util.List;
import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.Entity;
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
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Asi extends SwordItem {
    private static final int COOLDOWN_TICKS = 1200; // 60 seconds cooldown

    /**
     * Iron adds 2 to the 26 for 28 modifier damage, and -3f leaves 1 attack per second from the
     * base 4.
     */
    public Asi() {
        super(ItemTier.IRON, 26, -3f, new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // ItemStack does not override equals, so this compares identity: only this exact stack
            // in the main hand or offhand counts. The 200-tick effects are reapplied each tick
            // while held, so they linger up to 10 seconds after the sword is put away.
            if (player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) {
                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1, false, false)); // Resistance II
                player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 0, false, false)); // Strength I
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // Cooldowns are kept per Item, not per stack, so using one Asi blocks every Asi the player
        // carries until it ends.
        if (player.func_184811_cZ().func_185143_a(this, 0.0F) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        if (player.func_225608_bj_()) {
            player.func_145747_a(new StringTextComponent("Cosmic Balance activated!"), player.func_110124_au());
            // 600 ticks is 30 seconds, half the cooldown, so these buffs lapse before the next
            // use.
            player.func_195064_c(new EffectInstance(Effects.field_220310_F, 600, 10, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 10, false, false)); // Regeneration XI
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 10, false, false)); // Resistance XI
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 2, false, false)); // Strength III
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
        } else {
            // An 11-block cube centred on the player; the user stands inside it, so the user is
            // among the players found.
            AxisAlignedBB area = new AxisAlignedBB(player.func_226277_ct_() - 5, player.func_226278_cu_() - 5, player.func_226281_cx_() - 5,
                    player.func_226277_ct_() + 5, player.func_226278_cu_() + 5, player.func_226281_cx_() + 5);

            List<LivingEntity> nearbyEntities = world.func_217357_a(LivingEntity.class, area);
            // Each player found, the user included, triggers one message and reapplies the user's
            // buffs; alone, the user gets one message, and with two others nearby, three.
            for (LivingEntity ally : nearbyEntities) {
                if (ally instanceof PlayerEntity) {
                    player.func_145747_a(new StringTextComponent("Divine Blessing activated!"), player.func_110124_au());
                    ally.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1, false, false)); // Regeneration II
                    ally.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1, false, false)); // Strength II
                    ally.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1, false, false)); // Resistance II
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1, false, false)); // Regeneration II
                    player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1, false, false)); // Strength II
                    player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1, false, false)); // Resistance II
                }
            }
            player.func_184185_a(SoundEvents.field_187604_bf, 1.0F, 1.0F);
        }
        // Set after either branch, so a sneak use and a blessing share the same 1200-tick wait.
        player.func_184811_cZ().func_185145_a(this, COOLDOWN_TICKS);
        return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
    }
}
