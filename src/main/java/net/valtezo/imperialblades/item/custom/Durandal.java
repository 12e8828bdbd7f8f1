/*
 * A sword with two right-click abilities and a passive bonus while held. On the server, and only
 * when the item is off cooldown, sneaking fires Sacred Strike (area damage and Weakness on every
 * other living entity nearby); otherwise it fires Fortress Guard (Absorption plus a particle
 * burst). Both share one 1200-tick cooldown. Separately, the per-tick inventory update keeps
 * Resistance and Fire Resistance topped up while this stack is in either hand.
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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Durandal extends SwordItem {

    private static final int ABILITY_COOLDOWN_TICKS = 1200; // 1 minute cooldown

    public Durandal(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // The ability runs only on the logical server and only when the cooldown tracker has no
        // entry for this item. The client side falls through to the default use result.
        if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
            if (player.func_225608_bj_()) {
                player.func_145747_a(new StringTextComponent("Sacred Strike activated!"), player.func_110124_au());
                applySacredStrike(player);
            } else {
                player.func_145747_a(new StringTextComponent("Fortress Guard activated!"), player.func_110124_au());
                activateFortressGuard(player);
            }
            // Both branches set the same cooldown on the same item, so using either ability blocks
            // the other for 1200 ticks (60 s at 20 ticks per second).
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        }
        // The inherited use result is returned whether or not an ability fired.
        return super.func_77659_a(world, player, hand);
    }

    private void activateFortressGuard(PlayerEntity player) {
        player.func_195064_c(new EffectInstance(Effects.field_76444_x, 200, 1, false, false)); // Absorption II for 10 seconds
        // Applying particle effects, sent from the server to the clients
        World world = player.field_70170_p;
        Vector3d pos = player.func_213303_ch();
        // The loop spawns 100 particles, each at a random offset in [-1, 1) on every axis around
        // the player's exact position. Count 1 and zero spread put each particle exactly at its
        // offset. The ServerWorld cast relies on the server-side check in the caller.
        for (int i = 0; i < 100; i++) {
            double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
            double offsetY = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
            double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
            ((ServerWorld) world).func_195598_a(ParticleTypes.field_197622_o, pos.field_72450_a + offsetX, pos.field_72448_b + offsetY, pos.field_72449_c + offsetZ, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    private void applySacredStrike(PlayerEntity player) {
        World world = player.field_70170_p;
        BlockPos playerPos = player.func_233580_cy_();
        // The box starts as the one-block cube at the player's block and grows by 10 on every
        // side, so it is 21 blocks wide. For example, a player standing at block (0, 64, 0) covers
        // (-10, 54, -10) to (11, 75, 11).
        AxisAlignedBB area = new AxisAlignedBB(playerPos).func_186662_g(10.0);
        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, area);

        for (LivingEntity entity : entities) {
            // Only the user is skipped. Other players and any other living entity in the box are
            // hit too.
            if (entity != player) {
                // A fixed static damage source is used, so the hit carries no attacking entity.
                entity.func_70097_a(DamageSource.field_76377_j, 8.0F); // 4 hearts of damage
                // The two-argument constructor gives amplifier 0, which is Weakness I, with
                // default visibility.
                entity.func_195064_c(new EffectInstance(Effects.field_76437_t, 200)); // Weakness effect for 10 seconds
                // Applying particle effects
                Vector3d entityPos = entity.func_213303_ch();
                for (int i = 0; i < 100; i++) {
                    double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                    double offsetY = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                    double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                    ((ServerWorld) world).func_195598_a(ParticleTypes.field_197624_q, entityPos.field_72450_a + offsetX, entityPos.field_72448_b + offsetY, entityPos.field_72449_c + offsetZ, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    // Passive effect when the blade is in the player's hand or held
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // The passive applies only when this stack is the main-hand or off-hand stack. This
            // method runs on every inventory update, so the effects are reapplied continually
            // while held.
            if (player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) {
                applyKnightsValor(player);
            }
        }
    }

    private void applyKnightsValor(PlayerEntity player) {
        // Amplifier 1 is level II. Because the effect is refreshed every update, it never runs
        // down while held and lasts up to 60 s after the blade is put away.
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 1200, 1)); // Resistance II for 1 minute
        player.func_195064_c(new EffectInstance(Effects.field_76426_n, 1200, 0)); // Fire Resistance for 1 minute
    }
}
