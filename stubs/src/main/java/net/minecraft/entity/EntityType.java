// Stand-in for Minecraft 1.16.5 and Forge 36: a kind of entity, with its factory, size and attributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * func_200721_a throws a NullPointerException on this null factory, where Minecraft's player
     * type has a factory that gives null.
     */
    public static final EntityType<PlayerEntity> PLAYER = new EntityType<>(null, 0.6F, 1.8F, "player");
    /**
     * The factory is null, so func_200721_a on this type throws a NullPointerException; Minecraft
     * builds item entities through a factory of their own.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F, "item");
    public static final EntityType<ArrowEntity> ARROW = new EntityType<>(ArrowEntity::new, 0.5F, 0.5F, "arrow");
    public static final EntityType<EnderDragonEntity> field_200802_p = withMaxHealth(new EntityType<>(EnderDragonEntity::new, 16.0F, 8.0F, "ender_dragon"), 200.0D);
    public static final EntityType<IronGolemEntity> field_200757_aw = withMaxHealth(new EntityType<>(IronGolemEntity::new, 1.4F, 2.7F, "iron_golem"), 100.0D);
    public static final EntityType<LightningBoltEntity> field_200728_aG = new EntityType<>(LightningBoltEntity::new, 0.0F, 0.0F, "lightning_bolt");

    private final IFactory<T> factory;
    private final float width;
    private final float height;
    private final String name;
    private AttributeModifierMap attributes;

    public EntityType(IFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    private static <T extends Entity> EntityType<T> withMaxHealth(EntityType<T> type, double maxHealth) {
        type.setAttributes(AttributeModifierMap.createMutableAttribute().func_233815_a_(Attributes.field_233818_a_, maxHealth).func_233813_a_());
        return type;
    }

    public T func_200721_a(World world) {
        return factory.create(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public AttributeModifierMap getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeModifierMap attributes) {
        this.attributes = attributes;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The classification is ignored and never stored, unlike Minecraft, whose builder keeps it
         * for the built type.
         */
        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public EntityType.Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, width, height, id);
        }
    }
}
