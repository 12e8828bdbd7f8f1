package net.valtezo.imperialblades.loot;

import java.util.List;

import javax.annotation.Nonnull;

import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds one stack of its item to the loot of every roll its conditions pass. EventHandlers
 * registers the serializer under nineteen ids, one for each sword and structure.
 */
public class ModLootStructureAdditionModifier extends LootModifier {
    private final Item addition;

    protected ModLootStructureAdditionModifier(ILootCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        generatedLoot.add(new ItemStack(addition, 1));
        return generatedLoot;
    }

    /**
     * Reads the item id under "addition" of the modifier's JSON, and writes it back there.
     */
    public static class Serializer extends GlobalLootModifierSerializer<ModLootStructureAdditionModifier> {
        @Override
        public ModLootStructureAdditionModifier read(ResourceLocation name, JsonObject object, ILootCondition[] conditionsIn) {
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(object.get("addition").getAsString()));
            return new ModLootStructureAdditionModifier(conditionsIn, addition);
        }

        @Override
        public JsonObject write(ModLootStructureAdditionModifier instance) {
            JsonObject json = new JsonObject();
            json.addProperty("addition", instance.addition.getRegistryName().toString());
            return json;
        }
    }
}
