// Stand-in for Forge 36: a registry, its entries by id in the order registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(Class<V> superType) {
        this.superType = superType;
    }

    public Class<V> getRegistrySuperType() {
        return superType;
    }

    public void register(V value) {
        if (value.getRegistryName() == null) {
            throw new IllegalStateException("Can't register an entry with no registry name: " + value);
        }
        entries.put(value.getRegistryName(), value);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    public V getValue(ResourceLocation name) {
        // An unknown id gives null here, while Forge's item registry gives its default entry, air.
        return entries.get(name);
    }

    public Collection<V> getValues() {
        return entries.values();
    }
}
