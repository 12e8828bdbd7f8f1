/*
 * Sword whose stats come from its caller; each hit by a player sets the target burning for 10
 * seconds and sends that player a message, while hits by other attackers only do the normal sword
 * work.
 */
package net.valtezo.imperialblades.item.custom;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.text.StringTextComponent;

public class Colada extends SwordItem {

    private static final int ABILITY_COOLDOWN_TICKS = 600;

    // Constructor for the Colada sword
    public Colada(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    // Set fire to the attacked entity
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {
            attacker.func_145747_a(new StringTextComponent("Fiery Wrath activated!"), attacker.func_110124_au());

            // Apply fire damage
            target.func_70015_d(10); // Set on fire for 10 seconds
        }

        // The parent call spends one point of durability and reports the hit as handled.
        return super.func_77644_a(stack, target, attacker);
    }
}
