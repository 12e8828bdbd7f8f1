// Stand-in for Minecraft 1.16.5: 36 main slots, the selected one being the main hand, then the off-hand slot.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public static final int OFF_HAND_SLOT = 36;

    private final ItemStack[] slots = new ItemStack[37];
    public int currentItem;

    public PlayerInventory() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        slots[index] = stack;
    }

    public ItemStack getCurrentItem() {
        return slots[currentItem];
    }

    public void func_184437_d(ItemStack stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == stack) {
                slots[i] = ItemStack.field_190927_a;
            }
        }
    }

    /** Tops up stacks of the same item first, then takes an empty main slot; false when some is left over. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        for (int i = 0; i < OFF_HAND_SLOT && !stack.func_190926_b(); i++) {
            if (!slots[i].func_190926_b() && slots[i].func_77973_b() == stack.func_77973_b()) {
                int moved = Math.max(0, Math.min(stack.func_190916_E(), stack.getMaxStackSize() - slots[i].func_190916_E()));
                slots[i].grow(moved);
                stack.func_190918_g(moved);
            }
        }
        for (int i = 0; i < OFF_HAND_SLOT && !stack.func_190926_b(); i++) {
            if (slots[i].func_190926_b()) {
                slots[i] = stack;
                return true;
            }
        }
        return stack.func_190926_b();
    }
}
