// Stand-in for Forge 36: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;

public class ForgeRegistries {
    /**
     * These start empty, without the vanilla entries the game's registries hold.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>(ForgeRegistries.<EntityType<?>>superType(EntityType.class));
    public static final IForgeRegistry<GlobalLootModifierSerializer<?>> LOOT_MODIFIER_SERIALIZERS = new IForgeRegistry<>(ForgeRegistries.<GlobalLootModifierSerializer<?>>superType(GlobalLootModifierSerializer.class));

    @SuppressWarnings("unchecked")
    private static <V> Class<V> superType(Class<?> type) {
        return (Class<V>) type;
    }
}
