/*
 * Fires a gravity-free arrow as soon as the bow is used on a block, with no draw, and gives the
 * holder an effect when a use finishes. func_195939_a unpacks the block-use context into
 * onItemUse. On the server, onItemUse finds ammo with getArrowStack, builds the arrow with
 * createArrow and changes it in applyArrowEffects, then spawns it and plays a sound. The class
 * keeps no state; everything it reads or changes is in the player's inventory and the world.
 */
package net.valtezo.imperialblades.item.custom;

import net.valtezo.imperialblades.item.ModItemGroup;
import net.minecraft.entity.LivingEntity;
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
import net.minecraft.world.server.ServerWorld;

public class SharangaBow extends BowItem {

    public SharangaBow() {
        super(new Item.Properties().func_200917_a(1)
                .func_200916_a(ModItemGroup.IMPERIAL_BLADES)
                .func_234689_a_());
    }

    /**
     * The host's right-click on a block.
     */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        return onItemUse(context.func_221531_n(), context.func_195996_i(), context.func_195991_k(), context.func_195999_j(), context.func_221531_n());
    }

    public ActionResultType onItemUse(Hand hand, ItemStack stack, World world, PlayerEntity player, Hand handIn) {
        // The client always ends in FAIL, and so does the server when no matching stack is found;
        // only a shot on the server returns SUCCESS.
        if (!world.field_72995_K) {
            ItemStack arrowStack = getArrowStack(player);
            if (!arrowStack.func_190926_b()) {
                float velocity = 1.0F; // Максимальная скорость стрелы при выстреле

                AbstractArrowEntity arrowEntity = createArrow(world, arrowStack, player);
                // Speed is velocity times 3, so always 3.0 here, with spread 1.0 and aim taken
                // from the player's pitch and yaw.
                arrowEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);

                applyArrowEffects(arrowEntity);

                world.func_217376_c(arrowEntity);
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                        SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F);

                // One item comes off the stack getArrowStack returned, unless the player's
                // field_75098_d flag is set, so the first matching slot empties first.
                if (!player.field_71075_bZ.field_75098_d) {
                    arrowStack.func_190918_g(1);
                }

                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.FAIL;
    }

    private ItemStack getArrowStack(PlayerEntity player) {
        // Scans slots in index order and returns the first stack whose item is exactly
        // Items.field_151032_g, or the empty stack if no slot holds it.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack.func_77973_b() == Items.field_151032_g) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    private AbstractArrowEntity createArrow(World world, ItemStack arrowStack, PlayerEntity player) {
        return new ArrowEntity(world, player);
    }

    private void applyArrowEffects(AbstractArrowEntity arrowEntity) {
        arrowEntity.func_189654_d(true); // Стрела летит без гравитации
        arrowEntity.func_70239_b(arrowEntity.func_70242_d() * 1.5); // Увеличение урона в 1.5 раза
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entityLiving) {
        // Only a player on the server gets here: 300 * 2 makes a 600-tick effect at amplifier 1,
        // and the ServerWorld cast depends on that server check.
        if (!world.field_72995_K && entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 300 * 2, 1));

            ((ServerWorld) world).func_225605_c_(40);
        }
        return stack;
    }
}
