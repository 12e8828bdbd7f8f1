/*
 * Sword item with three hooks on the player who uses it. The per-stack hook gives two hidden
 * 200-tick effects while the stack sits in either hand. A swing hits every other living entity in
 * a box stretched along the look direction. A right-click picks one of two self-buffs by sneaking,
 * then hands the shared COOLDOWN to func_185145_a; the next right-click checks func_185143_a
 * before doing anything.
 */
package net.valtezo.imperialblades.item.custom;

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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Kladenets extends SwordItem {

    /**
     * Public, static and not final, so one value serves every Kladenets, and a change made
     * anywhere applies to the next right-click of any of them.
     */
    public static int COOLDOWN = 1200;
    public Kladenets() {
        // Tier ItemTier.IRON with 22 and -3f goes straight to SwordItem; the properties limit the
        // stack to one and place it in the mod's item group.
        super(ItemTier.IRON, 22, -3f, new Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));

    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // Either hand counts, so the effects below apply whether the blade is held main-hand
            // or off-hand; the two false arguments are the ambient and visibility flags of
            // EffectInstance.
            if (player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) {
                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76426_n, 200, 0, false, false));
            }

        }
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            Vector3d lookVec = player.func_70040_Z();
            // The box stretches toward the look vector scaled by 7 on each axis. For example, facing
            // straight along +x adds 7 on x and nothing on y or z.
            AxisAlignedBB area = player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * 7, lookVec.field_72448_b * 7, lookVec.field_72449_c * 7);
            // The search uses the stretched box from above, and the player always lies inside it,
            // hence the check below.
            for (LivingEntity enemy : player.field_70170_p.func_217357_a(LivingEntity.class, area)) {
                if (enemy != player) {
                    // Sent once per matching entity on the server, so several enemies in range
                    // produce several messages per swing.
                    if (!player.field_70170_p.field_72995_K) {
                        player.func_145747_a(new StringTextComponent("Thunderous Echo activated!"), player.func_110124_au());
                    }
                    // Each enemy found gets a 20-tick effect at amplifier 10 and 3 damage credited
                    // to the player.
                    enemy.func_195064_c(new EffectInstance(Effects.field_188424_y, 20, 10));
                    enemy.func_70097_a(DamageSource.func_76365_a(player), 3f);
                }
            }
            // The sound plays once per swing, after the loop, whether or not anything was hit.
            player.func_184185_a(SoundEvents.field_187853_gC, 1f, 1f);
        }
        // The extra hits do not replace the normal swing; the result is still whatever SwordItem
        // returns.
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // A value above zero from func_185143_a fails the use with the stack unchanged, so no
        // effect, message or sound happens and the wait is not set again.
        if (player.func_184811_cZ().func_185143_a(this, 0) > 0) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        // Sneaking chooses the 600-tick set below; otherwise the 200-tick set in the else branch
        // applies, where field_76429_m gets the higher amplifier, 3 against 2.
        if (player.func_225608_bj_()) {
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("Slavic Spirit activated!"), player.func_110124_au());
            }
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 2, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 2, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 1, false, false));
            player.func_184185_a(SoundEvents.field_187802_ec, 1f, 1f);
        } else {
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("Frost Barrier activated!"), player.func_110124_au());
            }
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 3, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 200, 3, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1, false, false));
            player.func_184185_a(SoundEvents.field_187561_bM, 1f, 1f);
        }

        // Reached after either branch and on both sides, so every use that passed the check above
        // starts the same wait.
        player.func_184811_cZ().func_185145_a(this, COOLDOWN);

        return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
    }
}
