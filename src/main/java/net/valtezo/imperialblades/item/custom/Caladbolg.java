package net.valtezo.imperialblades.item.custom;

import java.util.List;
import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Caladbolg extends SwordItem {
    /**
     * Static and non-final, so one value is shared by every player holding a Caladbolg. Each
     * right-click reassigns it before it is read.
     */
    private static int COOLDOWN_TICKS = 200; // 10 seconds cooldown

    public Caladbolg() {
        super(ItemTier.IRON, 16, -3f, new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // Check if the player has 3 hearts (6 HP) or less and adjust the cooldown
        if (player.func_110143_aJ() <= 6.0F) {
            // Decided from health at this click, before the cooldown check. A 0-tick cooldown lets
            // the very next click through.
            COOLDOWN_TICKS = 0; // No cooldown if low health
        } else {
            COOLDOWN_TICKS = 600; // Normal cooldown of 30 seconds
        }

        // If the item is on cooldown, fail
        if (player.func_184811_cZ().func_185143_a(this, 0.0F) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        // Sneak + Right-click grants Tuatha Dé Danann's Blessing
        if (player.func_225608_bj_()) {
            player.func_145747_a(new StringTextComponent("Tuatha D\u00e9 Danann's Blessing activated!"), player.func_110124_au());

            // Tuatha Dé Danann's Blessing: Health Boost III, Regeneration II, Strength III for 30 seconds
            player.func_195064_c(new EffectInstance(Effects.field_180152_w, 600, 2, false, false)); // Health Boost III for 30 seconds
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 1, false, false)); // Regeneration II for 30 seconds
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 2, false, false)); // Strength III for 30 seconds

            // Play a sound effect
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
        } else {
            // Stormbringer: Summon lightning at the location the player is looking at
            player.func_145747_a(new StringTextComponent("Stormbringer activated!"), player.func_110124_au());

            // Find where the player is looking and summon lightning at that position
            BlockRayTraceResult rayTraceResult = (BlockRayTraceResult) player.func_213324_a(20, 1.0F, false);
            // With nothing hit within 20 blocks the result is a miss placed at the ray's end, so
            // the bolt still strikes there in mid-air.
            BlockPos targetPos = rayTraceResult.func_216350_a();

            // Summon lightning at the target location
            if (!world.field_72995_K) {
                // Only the spawn sits under this check; the message above and the sound below run
                // either way.
                LightningBoltEntity lightningBolt = EntityType.field_200728_aG.func_200721_a(world);
                lightningBolt.func_233576_c_(Vector3d.func_237492_c_(targetPos));
                world.func_217376_c(lightningBolt);
            }

            // Play a sound effect
            player.func_184185_a(SoundEvents.field_187754_de, 1.0F, 1.0F);
        }

        // Apply the cooldown based on whether the player's health is low or not
        player.func_184811_cZ().func_185145_a(this, COOLDOWN_TICKS);
        return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // Wave of Annihilation: area damage in the direction the player is looking
            Vector3d lookVec = player.func_70040_Z(); // Direction the player is looking
            // Grows the box 5 blocks only on the side the look vector points to. Looking straight
            // along +x, (1,0,0) stretches it 5 blocks toward +x and leaves every other side as it
            // was.
            AxisAlignedBB area = player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * 5, lookVec.field_72448_b * 5, lookVec.field_72449_c * 5);

            List<LivingEntity> nearbyEntities = player.field_70170_p.func_217357_a(LivingEntity.class, area);
            for (LivingEntity enemy : nearbyEntities) {
                // Skips the user, whose own box always overlaps the query. There is no cooldown,
                // so every swing deals 10 damage to each entity in range and sends the message
                // once per entity hit.
                if (enemy != player) {
                    // Inflict damage to mobs near the player
                    player.func_145747_a(new StringTextComponent("Wave of Annihilation activated!"), player.func_110124_au());

                    enemy.func_70097_a(DamageSource.func_76365_a(player), 10.0F); // Area damage
                }
            }

            // Play a sound effect
            player.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 1.0F);
        }

        // The parent's result is passed on unchanged, so the swing itself still goes ahead.
        return super.onEntitySwing(stack, entity);
    }

}
