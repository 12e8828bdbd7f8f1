// Stand-in for Minecraft 1.16.5: the villager jobs the mod trades with.
package net.minecraft.entity.merchant.villager;

public class VillagerProfession {
    public static final VillagerProfession field_221164_n = new VillagerProfession("toolsmith");
    public static final VillagerProfession field_221165_o = new VillagerProfession("weaponsmith");

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
