/*
 * A sword item that takes all of its behaviour from SwordItem, overriding nothing.
 */
package net.valtezo.imperialblades.item.custom;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public class Evaporator extends SwordItem {

    public Evaporator(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Tier, attack damage, attack speed and properties go straight to SwordItem.
        super(tier, attackDamage, attackSpeed, properties);
    }
}
