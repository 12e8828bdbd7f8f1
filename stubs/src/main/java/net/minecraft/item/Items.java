// Stand-in for Minecraft 1.16.5: the vanilla items the mod names.
package net.minecraft.item;

public class Items {
    /**
     * This is a plain item here; Minecraft's air item is tied to the air block.
     */
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item field_151032_g = new ArrowItem(new Item.Properties());
    public static final Item field_151042_j = new Item(new Item.Properties());
    public static final Item field_151043_k = new Item(new Item.Properties());
    public static final Item field_151044_h = new Item(new Item.Properties());
    public static final Item field_151045_i = new Item(new Item.Properties());
    public static final Item field_151166_bC = new Item(new Item.Properties());
}
