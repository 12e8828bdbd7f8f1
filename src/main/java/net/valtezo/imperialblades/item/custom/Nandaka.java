/*
 * Sword whose right-click hits every other living entity within 7 blocks of the player's box, one
 * way when sneaking and another otherwise. Its per-stack hook keeps a hidden 200-tick
 * field_188425_z effect at amplifier 10 on a player holding it in either hand. The right-click
 * first fails while func_185143_a reads above zero. Otherwise it runs the area effect on the
 * server only, then passes COOLDOWN to func_185145_a on both sides.
 */
package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.Entity;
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

public class Nandaka extends SwordItem {

    /**
     * Public, static and mutable, separate from Kladenets.COOLDOWN and shared by every Nandaka.
     */
    public static int COOLDOWN = 1200;
    public Nandaka() {
        super(ItemTier.STONE, 10, -3f, new Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));

    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            if (player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) {
                // Either hand counts; the two false arguments are the ambient and visibility
                // flags, so the effect shows no particles.
                player.func_195064_c(new EffectInstance(Effects.field_188425_z, 200, 10, false, false));
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        if (player.func_184811_cZ().func_185143_a(this, 0) > 0) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        if (!world.field_72995_K) {

            AxisAlignedBB area = player.func_174813_aQ().func_72314_b(7, 7, 7); // Expand by 7 blocks in all directions

            // The sneak check sits inside the loop, so the message, damage and sound repeat once
            // per target: three targets give three messages and three sounds.
            for (LivingEntity target : world.func_217357_a(LivingEntity.class, area)) {
                if (target != player) {
                    if (player.func_225608_bj_()) { // If sneaking, activate Surya's Radiance

                        player.func_145747_a(new StringTextComponent("Surya's Radiance activated!"), player.func_110124_au());
                        target.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 10)); // Blindness
                        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 10));
                        target.func_70097_a(DamageSource.func_76365_a(player), 5F);
                        player.func_184185_a(SoundEvents.field_219619_am, 1f, 1f);

                    } else { // If not sneaking, activate Vajra Strike

                        player.func_145747_a(new StringTextComponent("Vajra Strike activated!"), player.func_110124_au());

                        // The cast assumes the ray result is a block hit; the trace reaches 20
                        // blocks from the player.
                        BlockRayTraceResult rayTraceResult = (BlockRayTraceResult) player.func_213324_a(20, 1.0F, false);
                        BlockPos targetPos = rayTraceResult.func_216350_a();

                        // One bolt is spawned per target, and the aim does not change inside the
                        // loop, so all of them land on the same block.
                        LightningBoltEntity lightningBolt = EntityType.field_200728_aG.func_200721_a(world);
                        lightningBolt.func_233576_c_(Vector3d.func_237492_c_(targetPos));

                        world.func_217376_c(lightningBolt);

                        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 10));
                        // 10 damage here against 5 in the sneaking branch, both credited to the
                        // player.
                        target.func_70097_a(DamageSource.func_76365_a(player), 10F);
                        player.func_184185_a(SoundEvents.field_187754_de, 1f, 1f);
                    }
                }
            }
        }

        // Reached even when the area held no target or on the client, so an empty area still
        // spends the wait.
        player.func_184811_cZ().func_185145_a(this, COOLDOWN);

        return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
    }
}
