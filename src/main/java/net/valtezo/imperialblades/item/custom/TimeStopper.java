package net.valtezo.imperialblades.item.custom;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TimeStopper extends SwordItem {
    private static final int COOLDOWN_TICKS = 6000; // 5 minutes cooldown
    /**
     * Per-world toggle. A world with no entry counts as not frozen, so the first use stores true.
     * An entry goes with its world once the game has let the world go.
     */
    private static final Map<ServerWorld, Boolean> worldFreezeMap = new WeakHashMap<>();

    public TimeStopper(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * A right-click on the server goes to use.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world instanceof ServerWorld && player instanceof ServerPlayerEntity) {
            return use(player.func_184586_b(hand), (ServerWorld) world, (ServerPlayerEntity) player, hand);
        }
        return super.func_77659_a(world, player, hand);
    }

    /**
     * Each call flips the flag and restarts the 6000-tick cooldown.
     */
    public ActionResult<ItemStack> use(ItemStack stack, ServerWorld world, ServerPlayerEntity player, Hand hand) {
        if (!world.func_201670_d()) {
            boolean isFrozen = worldFreezeMap.getOrDefault(world, false);
            if (isFrozen) {
                worldFreezeMap.put(world, false);
            } else {
                worldFreezeMap.put(world, true);
            }

            player.func_184811_cZ().func_185145_a(this, COOLDOWN_TICKS);
            return ActionResult.func_226248_a_(stack);
        }
        return ActionResult.func_226250_c_(stack);
    }
}
