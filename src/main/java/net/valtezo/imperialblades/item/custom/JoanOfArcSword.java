package net.valtezo.imperialblades.item.custom;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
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

/**
 * Sword with two right-click abilities sharing one cooldown, plus a passive effect while held.
 */
public class JoanOfArcSword extends SwordItem {

    /**
     * Shared by Martyr's Shield and Divine Inspiration.
     */
    private static final int ABILITY_COOLDOWN_TICKS = 1200; // 1 minute cooldown for divine inspiration
    public JoanOfArcSword(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // Any remaining cooldown returns FAIL before either branch runs.
        if (player.func_184811_cZ().func_185143_a(this, 0.0f) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        if (player.func_225608_bj_()) { // Shift right-click
            // Martyr's Shield needs more than 5 hearts to pay; without them the click fails and
            // starts no cooldown.
            if (player.func_110143_aJ() <= 10) {
                return new ActionResult<>(ActionResultType.FAIL, itemStack);
            }
            if (!player.field_70170_p.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
                player.func_145747_a(new StringTextComponent("Martyr's Shield activated!"), player.func_110124_au());
                applyMartyrsShield(player);
            }
        } else {
            // Divine Inspiration
            if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
                player.func_145747_a(new StringTextComponent("Divine Inspiration activated!"), player.func_110124_au());
                applyDivineInspiration(player);
            }

        }

        // Set the cooldown for the use action
        player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);

        // The cooldown is set after either branch on every call that gets past the early returns.
        return super.func_77659_a(world, player, hand);
    }
    private void applyDivineInspiration(PlayerEntity player) {
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 400, 1)); // Strength II
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 1)); // Speed II

        // The player's box is grown by 10 on every side. Reach is measured from the box edges and
        // forms a cuboid, not a sphere.
        List<LivingEntity> entities = player.field_70170_p.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(10));
        for (LivingEntity entity : entities) {
            // Only other players get the stronger 600-tick, amplifier 2 versions. The caster gets
            // 400 ticks at amplifier 1.
            if (entity instanceof PlayerEntity && entity != player) {
                PlayerEntity ally = (PlayerEntity) entity;
                ally.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 2)); // Strength III
                ally.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 2)); // Speed III
            }
        }
    }

    private void applyMartyrsShield(PlayerEntity player) {

        // Sacrifice 5 hearts if the player has more than 5 hearts
        if (player.func_110143_aJ() > 10) {
            player.func_70606_j(player.func_110143_aJ() - 10.0F);

            // Apply Resistance I and Absorption I to the player for 15 seconds
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 300, 0));
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 300, 0));

            // Apply Resistance III and Absorption II to other players within 10 blocks for 30 seconds
            List<LivingEntity> entities = player.field_70170_p.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(10));
            // Allies get 600 ticks against the caster's 300, at higher amplifiers.
            for (LivingEntity entity : entities) {
                if (entity instanceof PlayerEntity && entity != player) {
                    PlayerEntity ally = (PlayerEntity) entity;
                    ally.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 2)); // Resistance III
                    ally.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 1)); // Absorption II
                }
            }
        }
    }

    /**
     * Acts only when this stack equals the stack in either hand. The 1200-tick effect is added
     * again once it has run out.
     */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // Check if the item is held in the player's main hand or off hand
            if (player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) {
                applySaintsResolve(player);
            }
        }
    }

    private void applySaintsResolve(PlayerEntity player) {
        // Amplifier 0 is level I, following the numbering in the comments above. Regeneration heals
        // on the ticks its remaining duration is a multiple of its interval, so it is added only
        // when it has run out, not reset every tick.
        if (!player.func_70644_a(Effects.field_76428_l)) {
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 1200, 0)); // Regeneration for 1 minute (1200 ticks)
        }
    }
}
