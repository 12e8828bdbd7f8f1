// Stand-in for Forge 36's mod loading: starts a mod as Forge does and keeps what the host reads afterwards.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads in one fixed pass, unlike Forge, which spreads these steps over loading stages and data
 * reloads.
 */
public class Loader {
    private static Loader started;

    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ITrade>>> trades = new LinkedHashMap<>();

    /** The registries are static, as in the game, so a run starts the mod once and hands the same loader back. */
    public static synchronized Loader start(Class<?> modClass) throws Exception {
        if (started == null) {
            started = new Loader(modClass);
        }
        return started;
    }

    private Loader(Class<?> modClass) throws Exception {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> type : classesBeside(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these three registries get a register event, whereas Forge fires one for every
        // registry.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS));
        modBus.post(new EntityAttributeCreationEvent());
        loadLootModifiers();
        // Trades are gathered for just these two professions, while Forge posts the event for
        // every profession.
        for (VillagerProfession profession : Arrays.asList(VillagerProfession.field_221164_n, VillagerProfession.field_221165_o)) {
            Int2ObjectMap<List<VillagerTrades.ITrade>> levels = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                levels.put(level, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(levels, profession));
            trades.put(profession, levels);
        }
    }

    /** Every class in the mod class's package and below, from the folder it was loaded from, as Forge scans a mod. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader()));
            }
        }
        return classes;
    }

    /** The list in data/forge/loot_modifiers, then each modifier's own file, read by the serializer its type names. */
    private void loadLootModifiers() throws IOException {
        // Only this single classpath file is read, while Forge merges the list from every loaded
        // data pack and honours its replace flag.
        for (JsonElement entry : readJson("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = readJson("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            List<ILootCondition> conditions = new ArrayList<>();
            for (JsonElement condition : json.getAsJsonArray("conditions")) {
                conditions.add(LootTableIdCondition.read(condition.getAsJsonObject()));
            }
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            lootModifiers.add(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type).read(id, json, conditions.toArray(new ILootCondition[0])));
        }
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Missing resource " + resource);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** One roll of a loot table: an empty list, then every loot modifier in the order listed. */
    public List<ItemStack> rollLoot(ResourceLocation lootTable) {
        // The roll starts empty rather than from the loot table's own entries, so only the
        // modifiers add items.
        List<ItemStack> loot = new ArrayList<>();
        LootContext context = new LootContext(lootTable);
        for (IGlobalLootModifier modifier : lootModifiers) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    public Int2ObjectMap<List<VillagerTrades.ITrade>> getTrades(VillagerProfession profession) {
        return trades.get(profession);
    }
}
