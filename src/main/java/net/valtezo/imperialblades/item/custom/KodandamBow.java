/*
 * Bow item that fires on a right-click against a block instead of by drawing. func_195939_a
 * unpacks the context into onItemUse. On the server, onItemUse takes the first stack of
 * Items.field_151032_g from the inventory and builds a plain arrow. It launches the arrow at a
 * fixed speed, boosts it through applyArrowEffects, and uses up one arrow unless
 * player.field_71075_bZ.field_75098_d is set.
 */
package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class KodandamBow extends BowItem {

    public KodandamBow() {
        super(new Properties().func_200917_a(1).func_200916_a(ModItemGroup.IMPERIAL_BLADES));
    }

    /**
     * The host's right-click on a block.
     */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        // The hand from the context is passed twice, filling both the hand and the handIn
        // parameters.
        return onItemUse(context.func_221531_n(), context.func_195996_i(), context.func_195991_k(), context.func_195999_j(), context.func_221531_n());
    }

    public ActionResultType onItemUse(Hand hand, ItemStack stack, World world, PlayerEntity player, Hand handIn) {
        // Client calls go straight to FAIL, so only the server spawns the arrow and spends ammo.
        if (!world.field_72995_K) {
            ItemStack arrowStack = getArrowStack(player);
            if (!arrowStack.func_190926_b()) {
                // Fixed at 1.0 rather than taken from a draw, so every shot leaves at 3.0, the
                // product passed below.
                float velocity = 1.0F;
                AbstractArrowEntity arrowEntity = createArrow(world, arrowStack, player);
                arrowEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
                applyArrowEffects(arrowEntity, player);
                world.func_217376_c(arrowEntity);
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F);
                if (!player.field_71075_bZ.field_75098_d) {
                    arrowStack.func_190918_g(1);
                }
                // SUCCESS only after an arrow was spawned; a server call that finds no ammo also
                // ends in FAIL.
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.FAIL;
    }

    private ItemStack getArrowStack(PlayerEntity player) {
        // Slots are scanned in index order and the first match wins; only that exact item counts,
        // not other arrow kinds.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack.func_77973_b() == Items.field_151032_g) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    private AbstractArrowEntity createArrow(World world, ItemStack arrowStack, PlayerEntity player) {
        // The arrow stack is not read here; every shot is a new ArrowEntity built with the player.
        return new ArrowEntity(world, player);
    }

    private void applyArrowEffects(AbstractArrowEntity arrowEntity, PlayerEntity player) {
        // Multiplies the arrow's func_70242_d value by 1.5, so 2.0 becomes 3.0; the two 200-tick
        // effects after it go to the shooter, not the arrow.
        arrowEntity.func_70239_b(arrowEntity.func_70242_d() * 1.5);
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1));
    }

}
