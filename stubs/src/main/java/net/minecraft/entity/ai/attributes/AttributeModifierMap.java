// Stand-in for Minecraft 1.16.5: the base attribute values of an entity type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> values;

    private AttributeModifierMap(Map<Attribute, Double> values) {
        this.values = values;
    }

    public static AttributeModifierMap.MutableAttribute createMutableAttribute() {
        return new MutableAttribute();
    }

    public double getValue(Attribute attribute) {
        // An attribute that was never set gives its default here; Minecraft throws
        // IllegalArgumentException instead.
        return values.getOrDefault(attribute, attribute.getDefaultValue());
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new HashMap<>();

        public AttributeModifierMap.MutableAttribute func_233815_a_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(new HashMap<>(values));
        }
    }
}
