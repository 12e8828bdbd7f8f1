/*
 * Declares the mod's one creative tab, whose icon is built on request as a new stack of the
 * registered Excalibur.
 */
package net.valtezo.imperialblades.item;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModItemGroup {
    public static final ItemGroup IMPERIAL_BLADES = new ItemGroup("imperialbladesItemTab") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.EXCALIBUR.get());
        }
    };
}
