/*
 * A sword with a hit effect and two right-click abilities, all drawing on one static Random. Each
 * hit has a 25% chance to wipe the target's main-hand item. Right-clicking is refused while the
 * item is on cooldown. A sneaking click grants a random ore item and sets a 3600-tick cooldown. A
 * plain click sets every other living entity within 5 blocks on fire and sets a 1200-tick
 * cooldown. Both cooldowns are stored against the same item, so either one blocks both abilities.
 */
package net.valtezo.imperialblades.item.custom;

import java.util.Random;

import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GanJiang extends SwordItem {

    public static final int RIGHT_CLICK_COOLDOWN = 1200; // 1 minute cooldown
    public static final int SNEAK_RIGHT_CLICK_COOLDOWN = 3600; // 3 minutes cooldown
    /**
     * One generator is shared by every instance and every call, separate from the world's own
     * random source.
     */
    private static final Random RANDOM = new Random();

    public GanJiang() {
        // The sword uses the iron tier with an attack damage bonus of 20 and attack speed -3.0,
        // and stacks only to 1.
        super(ItemTier.IRON, 20, -3.0F, new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) attacker;

            // Unyielding Strike Ability
            if (RANDOM.nextFloat() < 0.25F) { // 25% chance
                player.func_145747_a(new StringTextComponent("Unyielding Strike activated!"), player.func_110124_au());
                // The target's main hand is replaced with the empty stack, so the held item
                // disappears rather than dropping.
                target.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            }
        }
        // The normal sword hit handling still runs after the bonus effect.
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        // A remaining cooldown fraction above zero means the item is still cooling down, so the
        // click fails before either ability branch is reached.
        if (player.func_184811_cZ().func_185143_a(this, 0.0F) > 0.0F) {
            return new ActionResult<>(ActionResultType.FAIL, itemStack);
        }

        if (player.func_225608_bj_()) {
            // Forgemaster's Grace Ability
            if (!world.field_72995_K) {
                player.func_145747_a(new StringTextComponent("Forgemaster's Grace activated!"), player.func_110124_au());
                // All four stacks are built, each drawing its own amount from RANDOM, even though
                // only one is kept. RANDOM therefore advances five times per use: four amounts and
                // one pick.
                ItemStack[] ores = {
                        new ItemStack(Items.field_151044_h, getRandomAmount()),
                        new ItemStack(Items.field_151042_j, getRandomAmount()),
                        new ItemStack(Items.field_151043_k, getRandomAmount()),
                        new ItemStack(Items.field_151045_i, getRandomAmount())
                };
                ItemStack selectedOre = ores[RANDOM.nextInt(ores.length)];
                // When the inventory cannot take the stack, it is dropped at the player instead.
                if (!player.field_71071_by.func_70441_a(selectedOre)) {
                    player.func_71019_a(selectedOre, false);
                }
            }
            // The sound and cooldown are set on both sides, so the client sees the cooldown
            // immediately.
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
            player.func_184811_cZ().func_185145_a(this, SNEAK_RIGHT_CLICK_COOLDOWN);
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        } else {
            // Dragon's Flame Ability
            if (player.field_70170_p instanceof ServerWorld) {
                player.func_145747_a(new StringTextComponent("Dragon's Flame activated!"), player.func_110124_au());
                // The box is a cube of side 10 centred on the player's exact coordinates. For a
                // player at (100, 64, 200), it spans x 95–105, y 59–69 and z 195–205.
                AxisAlignedBB area = new AxisAlignedBB(player.func_226277_ct_() - 5, player.func_226278_cu_() - 5, player.func_226281_cx_() - 5,
                        player.func_226277_ct_() + 5, player.func_226278_cu_() + 5, player.func_226281_cx_() + 5);
                for (LivingEntity enemy : player.field_70170_p.func_217357_a(LivingEntity.class, area)) {
                    if (enemy != player) {
                        enemy.func_70015_d(5); // 5 seconds of fire damage
                    }
                }
            }
            player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, 1.0F);
            player.func_184811_cZ().func_185145_a(this, RIGHT_CLICK_COOLDOWN);
            return new ActionResult<>(ActionResultType.SUCCESS, itemStack);
        }
    }

    // Helper method to get a random amount for ore drops
    private int getRandomAmount() {
        // Each call takes one draw from the shared RANDOM, and each value 0–3 is equally likely.
        return RANDOM.nextInt(4); // 0 to 3
    }
}
