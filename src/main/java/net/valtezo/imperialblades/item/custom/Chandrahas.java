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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Chandrahas extends SwordItem {
    /**
     * 1200 ticks is 60 seconds.
     */
    public static final int COOLDOWN = 1200;

    public Chandrahas() {
        super(ItemTier.STONE, 14, -3f, new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // While the sword is in either hand and the world check passes, every call re-sends
            // the message and refreshes 200-tick effects. That means the chat line repeats
            // continuously. Regeneration heals on the ticks its remaining duration is a multiple of
            // its interval, so it is added only when it has run out.
            if ((player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) && world.func_226690_K_()) {
                player.func_145747_a(new StringTextComponent("Lunar Blessing activated!"), player.func_110124_au());

                player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 2, false, false)); // Speed III
                player.func_195064_c(new EffectInstance(Effects.field_76441_p, 200, 0, false, false)); // Invisibility I
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 200, 2, false, false)); // Night Vision III
                player.func_195064_c(new EffectInstance(Effects.field_76430_j, 200, 2, false, false)); // Jump Boost III
                if (!player.func_70644_a(Effects.field_76428_l)) {
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false)); // Regeneration I
                }
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        if (player.func_184811_cZ().func_185143_a(this, 0.0F) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        // The cooldown below is applied even when this check fails, so a click outside it still
        // costs 60 seconds.
        if (world.func_226690_K_()) {
            player.func_145747_a(new StringTextComponent("Shiva's Fury activated!"), player.func_110124_au());

            // Amplifier 2 is level III, and 600 ticks is 30 seconds.
            player.func_195064_c(new EffectInstance(Effects.field_76422_e, 600, 2, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 2, false, false));
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
        }
        player.func_184811_cZ().func_185145_a(this, COOLDOWN);
        // PASS is returned even after the ability fires, so the click is not reported as consumed.
        return new ActionResult<>(ActionResultType.PASS, itemStack);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            // Moonlit Slash: damages entities in the box stretched toward where the player is looking
            Vector3d lookVec = player.func_70040_Z();
            // Stretches the box 7 blocks toward the look direction, two more than Caladbolg's.
            AxisAlignedBB area = player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * 7, lookVec.field_72448_b * 7, lookVec.field_72449_c * 7);

            List<LivingEntity> nearbyEntities = player.field_70170_p.func_217357_a(LivingEntity.class, area);
            for (LivingEntity enemy : nearbyEntities) {
                if (enemy != player) {
                    player.func_145747_a(new StringTextComponent("Moonlit Slash activated!"), player.func_110124_au());

                    // Deals 2 damage to every entity in the box on each swing, with no cooldown.
                    enemy.func_70097_a(DamageSource.func_76365_a(player), 2.0F); // Damage to enemies in front
                }
            }

            // Play a sound effect
            player.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 1.0F);
        }

        return super.onEntitySwing(stack, entity);
    }

}
