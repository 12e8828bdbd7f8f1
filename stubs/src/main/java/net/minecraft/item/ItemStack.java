// Stand-in for Minecraft 1.16.5: a count of one item, with its wear.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void func_190918_g(int amount) {
        grow(-amount);
    }

    public boolean func_190926_b() {
        return item == Items.AIR || count <= 0;
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    public int getDamage() {
        return damage;
    }

    /** Creative players wear nothing; a stack worn down to the item's maximum breaks and is used up. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, wear here applies on client worlds too and ignores Unbreaking; a break
        // empties the stack instead of taking one item and resetting wear.
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) {
            return;
        }
        damage += amount;
        if (item.getMaxDamage() > 0 && damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            count = 0;
        }
    }

    @Override
    public String toString() {
        return count + " " + item.getRegistryName();
    }
}
