// Stand-in for Minecraft 1.16.5: a villager's offer.
package net.minecraft.item;

/**
 * Holds only these values, with no use count, second price item or demand, unlike Minecraft's
 * offer.
 */
public class MerchantOffer {
    private final ItemStack buyingStack;
    private final ItemStack sellingStack;
    private final int maxUses;
    private final int givenExp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack buyingStack, ItemStack sellingStack, int maxUses, int givenExp, float priceMultiplier) {
        this.buyingStack = buyingStack;
        this.sellingStack = sellingStack;
        this.maxUses = maxUses;
        this.givenExp = givenExp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getBuyingStackFirst() {
        return buyingStack;
    }

    public ItemStack getSellingStack() {
        return sellingStack;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public int getGivenExp() {
        return givenExp;
    }

    public float getPriceMultiplier() {
        return priceMultiplier;
    }
}
