/*
 * Sword whose two abilities run only behind the world-flag check. A right-click that finds the
 * item off cooldown damages and applies an effect to living entities along a 40-block segment from
 * the eye, then scatters particles and starts the cooldown. A player's hit while standing on the
 * checked block gives four timed effects and has no cooldown. Both paths then hand over to
 * SwordItem for the normal use and hit.
 */
package net.valtezo.imperialblades.item.custom;

import java.util.List;

import net.minecraft.block.Blocks;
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

public class GrassCuttingSword extends SwordItem {
    private static final int ABILITY_COOLDOWN_TICKS = 1200; // 1 minute cooldown for nature's fury
    public GrassCuttingSword(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand handIn) {
        // The cooldown test and the cooldown start use the same item key, so one use blocks the
        // next for 1200 ticks. A call that fails the flag check skips straight to the super call.
        if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
            // Nature's Fury
            player.func_145747_a(new StringTextComponent("Nature's Fury activated!"), player.func_110124_au());
            // applyNaturesFury casts the world to ServerWorld, so it must be reached only from
            // behind the flag check above.
            applyNaturesFury(player);
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        }

        // The ability never changes the result. SwordItem's own use decides it in every case.
        return super.func_77659_a(world, player, handIn);
    }
    private void applyNaturesFury(PlayerEntity player) {
        World world = player.field_70170_p;
        // The look vector is unit length, so endVec lies 40 blocks out along it. From an eye at
        // (0,65.6,0) looking along +z, it ends at (0,65.6,40).
        Vector3d lookVec = player.func_70040_Z();
        Vector3d startVec = player.func_174824_e(1.0f);
        Vector3d endVec = startVec.func_178787_e(lookVec.func_186678_a(40.0D));
        // The box is spanned by the two end points, not built around the line. Looking straight
        // along +x from (0,64,0) gives x 0..40 with no height or width. Looking diagonally covers
        // up to 40 blocks on each axis, so only the entities the segment itself passes through
        // are hit.
        AxisAlignedBB area = new AxisAlignedBB(startVec, endVec);

        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, area);
        for (LivingEntity entity : entities) {
            // The box query only narrows the candidates. The clip test on each entity's own box
            // keeps just the entities the segment enters, and the first test leaves out the user.
            if (entity != player && entity.func_174813_aQ().func_216365_b(startVec, endVec).isPresent()) {
                entity.func_70097_a(DamageSource.field_76377_j, 8.0F);
                entity.func_195064_c(new EffectInstance(Effects.field_188424_y, 200, 1));
            }
        }
        // Particle burst around the player's eye position, sent from the server to the clients
        for (int i = 0; i < 100; ++i) {
            // Each offset is (r - 0.5) * 2 with r in [0,1), so particles land within one block of
            // the eye on each axis. For example, r = 0.9 gives +0.8.
            double x = startVec.field_72450_a + (world.field_73012_v.nextDouble() - 0.5D) * 2.0D;
            double y = startVec.field_72448_b + (world.field_73012_v.nextDouble() - 0.5D) * 2.0D;
            double z = startVec.field_72449_c + (world.field_73012_v.nextDouble() - 0.5D) * 2.0D;
            ((ServerWorld) world).func_195598_a(ParticleTypes.field_197621_n, x, y, z, 1, 0, 0, 0, 0);
        }
    }
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) attacker;
            World world = player.field_70170_p;
            BlockPos playerPos = player.func_233580_cy_();

            // Check if the player is standing on grass
            if (!world.field_72995_K && world.func_180495_p(playerPos.func_177977_b()).func_177230_c() == Blocks.field_196658_i) {
                // Druid's Blessing
                player.func_145747_a(new StringTextComponent("Druid's Blessing activated!"), player.func_110124_au());
                // With no cooldown, every qualifying hit applies the effects again.
                applySwiftGrowthandDruidsBlessing(player);
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }
    private void applySwiftGrowthandDruidsBlessing(PlayerEntity player) {
        // Amplifier 1 is level II. The first two effects last 100 ticks and the last two last 200.
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76430_j, 100, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1));


    }
}
