/*
 * Keeps an effect on its holder while the sword is in either hand, and gives two right-click
 * abilities on one 600-tick cooldown. The inventory tick refreshes the effect each time it runs.
 * func_77659_a picks Dragon's Roar when the player sneaks, which hurts, blinds, slows, lifts and
 * pushes living entities in a box along the line of sight; otherwise it picks Heavenly Grace,
 * which grants levitation and slow falling. Both abilities run only on the server. The cooldown is
 * keyed on the item, so all stacks of it share one timer per player.
 */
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class ThuanThien extends SwordItem {
    private static final int ABILITY_COOLDOWN_TICKS = 600; // 30 seconds cooldown

    public ThuanThien(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Returns early unless this stack equals the main-hand or off-hand stack, so a copy
            // kept elsewhere in the inventory grants nothing.
            if (!player.func_184614_ca().equals(stack) && !player.func_184592_cb().equals(stack)) return;

            // A 200-tick effect that is applied again on each pass stays near full length for as
            // long as the sword is held.
            player.func_195064_c(new EffectInstance(Effects.field_188425_z, 200, 1));
        }
    }

    private void applyDragonsRoar(PlayerEntity player, LivingEntity target) {
        World world = player.field_70170_p;
        double range = 8.0;
        Vector3d lookVec = player.func_70040_Z();
        Vector3d startVec = player.func_174824_e(1.0F);
        Vector3d endVec = startVec.func_178787_e(lookVec.func_186678_a(range));

        // The box spans from the start point to the point 8 blocks along the look direction and is
        // grown by 1 on each side; looking straight along x gives a box about 10 long, 2 wide and
        // 2 tall.
        AxisAlignedBB area = new AxisAlignedBB(startVec, endVec).func_186662_g(1.0D);
        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, area);

        for (LivingEntity entity : entities) {
            if (entity != player) {
                // Damage falls with the distance between the two entities' positions: at 0 blocks
                // the ratio is 1 and damage is 10, and at 4 blocks the ratio is 0.5, so 7.5
                // truncates to 7. Corners of the grown box can lie beyond 8 blocks, which gives a
                // negative ratio and less than 5 damage.
                double distanceRatio = 1.0 - (entity.func_213303_ch().func_72438_d(player.func_213303_ch()) / range);
                int damage = (int)(5 + 5 * distanceRatio); // Linear damage falloff from 10 to 5
                entity.func_70097_a(DamageSource.field_76377_j, damage); // Generic damage
                entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 100)); // Blindness
                entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 10)); // Slowness
                entity.func_195064_c(new EffectInstance(Effects.field_188424_y, 20)); // Levitation

                // Propel entity
                entity.func_233627_a_(5.0F, player.func_226277_ct_() - entity.func_226277_ct_(), player.func_226281_cx_() - entity.func_226281_cx_());
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Nothing fires on the client or while the cooldown runs, but the super call below still
        // runs in both cases.
        if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
            if (player.func_225608_bj_()) {
                player.func_145747_a(new StringTextComponent("Dragon's Roar activated!"), player.func_110124_au());
                applyDragonsRoar(player, player.func_70643_av());
            } else {
                player.func_145747_a(new StringTextComponent("Heavenly Grace activated!"), player.func_110124_au());
                applyHeavenlyGrace(player);
            }
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        }
        return super.func_77659_a(world, player, hand);
    }

    /**
     * Each abilities change is followed by a sync call so the client sees it. Flight ends within
     * this same call, leaving only the two effects; a creative player keeps the right to fly.
     */
    private void applyHeavenlyGrace(PlayerEntity player) {
        player.field_71075_bZ.field_75101_c = true;
        player.field_71075_bZ.field_75100_b = true;
        player.func_71016_p();

        player.func_195064_c(new EffectInstance(Effects.field_188424_y, 600, 0)); // Levitation for 30 seconds
        player.func_195064_c(new EffectInstance(Effects.field_204839_B, 1200, 10)); // Slow Falling for 1 minute

        player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS); // Cooldown for ability

        // Flight is revoked again right away
        player.field_71075_bZ.field_75101_c = player.field_71075_bZ.field_75098_d;
        player.field_71075_bZ.field_75100_b = false;
        player.func_71016_p();
    }
}
