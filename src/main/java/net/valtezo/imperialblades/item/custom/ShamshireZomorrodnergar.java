/*
 * Sword with a per-stack hook and a two-mode right-click. While the stack is in either hand, the
 * hook keeps two 100-tick effects on the player. A server-side right-click runs only when
 * func_185141_a does not report the item. Sneaking grants five self-effects, otherwise an
 * EntityEmeraldBolt is launched along the look direction. ABILITY_COOLDOWN_TICKS is then handed to
 * func_185145_a.
 */
package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.entities.EntityEmeraldBolt;
import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.Entity;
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class ShamshireZomorrodnergar extends SwordItem {
    /**
     * Passed to func_185145_a at the end of every right-click and shared by all instances.
     */
    private static final int ABILITY_COOLDOWN_TICKS = 1200;

    public ShamshireZomorrodnergar() {
        // Tier ItemTier.IRON with 28 and -2.4f, a stack size of one, in the mod's item group.
        super(ItemTier.IRON, 28,-2.4f, new Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));

    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            if (player.func_184614_ca().equals(stack) || player.func_184592_cb().equals(stack)) {
                // 100 ticks at amplifier 1, re-added on each call while the stack is in either
                // hand. Regeneration heals on the ticks its remaining duration is a multiple of its
                // interval, so it is added only when it has run out.
                if (!player.func_70644_a(Effects.field_76428_l)) {
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 1));
                }
                // Unlike the guarded effect above, this one is added on every call while the stack
                // is held.
                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 100, 1));
            }
        }
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);
        // Client calls and a true func_185141_a result skip the whole ability, yet still reach the
        // func_185145_a call below and return SUCCESS.
        if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
            if (player.func_225608_bj_()) {
                // Five hidden effects follow: two lasting 600 ticks and three lasting 200.
                player.func_145747_a(new StringTextComponent("Sultan's Wisdom activated!"), player.func_110124_au());
                player.func_195064_c(new EffectInstance(Effects.field_188425_z, 600, 1, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 2, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 200, 1, false, false));
            } else {
                player.func_145747_a(new StringTextComponent("Emerald Flash activated!"), player.func_110124_au());
                if (!world.field_72995_K) {
                    Vector3d look = player.func_70040_Z();
                    EntityEmeraldBolt bolt = new EntityEmeraldBolt(world, player);
                    // The bolt starts two look-vectors ahead of the player: looking straight along
                    // +x, it appears 2 further on x, with y taken from func_226280_cw_ plus twice
                    // the look vector's y.
                    bolt.func_70107_b(player.func_226277_ct_() + look.field_72450_a * 2, player.func_226280_cw_() + look.field_72448_b * 2, player.func_226281_cx_() + look.field_72449_c * 2);
                    // The motion is the look vector times 1.0, so the bolt travels along the
                    // player's aim.
                    bolt.func_213317_d(look.func_186678_a(1.0));
                    world.func_217376_c(bolt);
                }
            }
        }
        // Runs whatever the guard above decided, so even a use that did nothing passes the wait to
        // func_185145_a again.
        player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
    }
}
