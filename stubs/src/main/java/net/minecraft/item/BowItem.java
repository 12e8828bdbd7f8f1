// Stand-in for Minecraft 1.16.5 and Forge 36: a bow, drawn on right-click while the player has an arrow or is creative.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class BowItem extends Item {
    public BowItem(Item.Properties builder) {
        super(builder);
    }

    /** The draw power from the ticks drawn: 10 ticks give 0.4167, 20 or more give 1.0. */
    public static float func_185059_b(int charge) {
        float f = charge / 20.0F;
        return Math.min((f * f + f * 2.0F) / 3.0F, 1.0F);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public AbstractArrowEntity customArrow(AbstractArrowEntity arrow) {
        return arrow;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        boolean hasArrow = false;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            hasArrow |= player.field_71071_by.func_70301_a(i).func_77973_b() instanceof ArrowItem;
        }
        if (!hasArrow && !player.field_71075_bZ.field_75098_d) {
            return new ActionResult<>(ActionResultType.FAIL, stack);
        }
        player.setActiveHand(hand);
        return new ActionResult<>(ActionResultType.CONSUME, stack);
    }
}
