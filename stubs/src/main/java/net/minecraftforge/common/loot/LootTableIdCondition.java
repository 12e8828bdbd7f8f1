// Stand-in for Forge 36: the forge:loot_table_id condition, passing for one loot table.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;

import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;

public class LootTableIdCondition implements ILootCondition {
    public static final ResourceLocation ID = new ResourceLocation("forge", "loot_table_id");

    private final ResourceLocation targetLootTableId;

    public LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    /** Reads {"condition": "forge:loot_table_id", "loot_table_id": ...}, the one condition the stand-in knows. */
    public static LootTableIdCondition read(JsonObject json) {
        // Only forge:loot_table_id is read here and any other name throws, whereas the game reads
        // every registered condition type.
        if (!ID.equals(new ResourceLocation(json.get("condition").getAsString()))) {
            throw new IllegalArgumentException("Unknown loot condition " + json.get("condition"));
        }
        return new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString()));
    }

    @Override
    public boolean test(LootContext context) {
        return targetLootTableId.equals(context.getQueriedLootTableId());
    }
}
