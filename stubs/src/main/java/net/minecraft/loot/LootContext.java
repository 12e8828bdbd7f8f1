// Stand-in for Minecraft 1.16.5 and Forge 36: what a loot roll is for, named by its loot table id.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootContext {
    private final ResourceLocation queriedLootTableId;

    public LootContext(ResourceLocation queriedLootTableId) {
        this.queriedLootTableId = queriedLootTableId;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }
}
