package net.valtezo.imperialblades.item.custom;

import java.util.Map;
import java.util.WeakHashMap;

import net.valtezo.imperialblades.item.ModItems;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;

public class Tizona extends SwordItem {
    private static final int ABILITY_COOLDOWN_TICKS = 12000; // 10 minutes cooldown
    private static final int COLADA_DURATION_TICKS = 2400; // 2 minutes in ticks
    /**
     * Remaining Colada ticks per player, on the server. An entry exists only after a Colada was
     * actually added to the inventory, and goes with a player entity the game has let go of.
     */
    private static final Map<PlayerEntity, Integer> coladaTimers = new WeakHashMap<>();

    public Tizona(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {
            attacker.func_145747_a(new StringTextComponent("Fiery Wrath activated!"), attacker.func_110124_au());
            // Every hit by a player attacker sets the target burning.
            target.func_70015_d(10); // Set target on fire for 10 seconds
        }

        // The health checks hold only after a hit that left a target with max health above 60 at
        // or below 0 health, so a player's hit killed a large target.
        if (attacker instanceof PlayerEntity && target.func_110138_aP() > 60 && target.func_110143_aJ() <= 0) {
            attacker.func_145747_a(new StringTextComponent("Conqueror's Spirit activated!"), attacker.func_110124_au());
            applyConquerorsSpirit((PlayerEntity) attacker);
        }

        ItemStack offhandStack = attacker.func_184592_cb();
        // Matches any Colada item in the off hand and grants 40 ticks at amplifier 1.
        if (offhandStack.func_77973_b() instanceof Colada) {
            attacker.func_195064_c(new EffectInstance(Effects.field_76420_g, 40, 1)); // Strength II for 2 seconds
        }

        return super.func_77644_a(stack, target, attacker);
    }

    /**
     * Each call gives a new Colada on the server and restarts the 12000-tick cooldown. A repeat
     * call also resets that player's timer to 2400.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (!world.field_72995_K) {
            player.func_145747_a(new StringTextComponent("Dual Strike activated!"), player.func_110124_au());
            giveColadaToPlayer(player);
        }
        player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        return super.func_77659_a(world, player, hand);
    }

    private void applyConquerorsSpirit(PlayerEntity player) {
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 1200, 10)); // Resistance for 1 minute
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 2)); // Strength III for 30 seconds
        player.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 10)); // Absorption for 30 seconds
    }

    private void giveColadaToPlayer(PlayerEntity player) {
        ItemStack colada = new ItemStack(ModItems.COLADA.get());
        // The timer starts only when the item fits. A full inventory gets a message and no timer.
        if (!player.field_71071_by.func_70441_a(colada)) {
            player.func_145747_a(new StringTextComponent("Your inventory is full!"), player.func_110124_au());
        } else {
            player.func_145747_a(new StringTextComponent("You have received a Colada!"), player.func_110124_au());
            coladaTimers.put(player, COLADA_DURATION_TICKS);
        }
    }

    /**
     * Counts down by one per call. 2400 calls bring the timer to 0, and the next call removes the
     * Colada and the entry.
     */
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        Integer timer = coladaTimers.get(player);

        if (timer != null) {
            if (timer > 0) {
                coladaTimers.put(player, timer - 1);
            } else {
                removeColadaFromInventory(player);
                // The entry is dropped even when no Colada was found, for example after the player
                // threw it away.
                coladaTimers.remove(player);
            }
        }
    }

    /**
     * Removes only the first Colada stack found in slot order, with its whole count.
     */
    private static void removeColadaFromInventory(PlayerEntity player) {
        ItemStack colada = new ItemStack(ModItems.COLADA.get());
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack.func_77973_b() == colada.func_77973_b() && stack.func_190916_E() > 0) {
                player.field_71071_by.func_184437_d(stack);
                player.func_145747_a(new StringTextComponent("Your Colada has expired!"), player.func_110124_au());
                break;
            }
        }
    }
}
