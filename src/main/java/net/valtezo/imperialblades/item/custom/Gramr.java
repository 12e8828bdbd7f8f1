package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.entities.EntityDragonAlly;
import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * Heavy sword on the iron tier. The 24 and -3.0f go to SwordItem, which adds the 24 to the tier's
 * own damage. Stack size is limited to 1.
 */
public class Gramr extends SwordItem {
    /**
     * Cooldown in ticks, shared by both right-click abilities. 1200 ticks is one minute at 20
     * ticks per second.
     */
    public static final int COOLDOWN = 1200;

    public Gramr() {
        super(ItemTier.IRON, 24, -3.0f, new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Abilities only trigger when a player lands the hit. Any other attacker goes straight to
        // the base behaviour.
        if (attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) attacker;

            // A flat extra 20 damage on top of the normal hit, only against the ender dragon.
            if (target instanceof EnderDragonEntity) {
                player.func_145747_a(new StringTextComponent("Dragon Slayer activated!"), player.func_110124_au());
                EnderDragonEntity dragon = (EnderDragonEntity) target;
                // The normal hit has just made the dragon immune to anything smaller, and it takes
                // damage only through its parts and from a player, so the magic goes through its
                // head in the player's name once the immunity is cleared.
                dragon.field_70172_ad = 0;
                dragon.func_213403_a(dragon.field_70986_h, DamageSource.func_76354_b(player, player), 20.0f);
            }

            // About one hit in five, since nextFloat is uniform in [0, 1). This roll is
            // independent of the dragon check, so both can fire on the same hit.
            if (player.func_70681_au().nextFloat() < 0.20F) {
                player.func_145747_a(new StringTextComponent("Frostbite activated!"), player.func_110124_au());
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 5, false, false));
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 2, false, false));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // While the item is still cooling down, neither ability runs. FAIL is returned before any
        // message, effect or sound.
        if (player.func_184811_cZ().func_185143_a(this, 0.0f) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        if (player.func_225608_bj_()) { // Shift right-click
            // Valhalla's Fury
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("Valhalla's Fury activated!"), player.func_110124_au());
            }
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 2, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 1, false, false));
            player.func_195064_c(new EffectInstance(Effects.field_76422_e, 600, 1, false, false));
            // Play sound effect
            player.func_184185_a(SoundEvents.field_187754_de, 1.0f, 1.0f);
        } else {
            // Dragon King
            // Only the message, the spawn and the three effects sit behind this world flag. The
            // sound runs either way.
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("Dragon King activated!"), player.func_110124_au());
                // One block above the player's block position. The coordinates are whole blocks,
                // not the player's exact position.
                BlockPos position = player.func_233580_cy_().func_177982_a(0, 1, 0); // Summon directly above the player
                EntityDragonAlly dragonAlly = new EntityDragonAlly(world);
                dragonAlly.func_70107_b(position.func_177958_n(), position.func_177956_o(), position.func_177952_p());
                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 10, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76444_x, 200, 10, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_204839_B, 400, 10, false, false));
                world.func_217376_c(dragonAlly);
            }
            // Play sound effect
            player.func_184185_a(SoundEvents.field_187525_aO, 1.0f, 1.0f);
        }
        // Set the cooldown for the use action
        player.func_184811_cZ().func_185145_a(this, COOLDOWN);

        // Both branches reach here after the cooldown is set, so every activation returns SUCCESS.
        return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
    }
}
