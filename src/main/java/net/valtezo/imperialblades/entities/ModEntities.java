/*
 * Declares the mod's three entity types in a Forge deferred register for the imperialblades
 * namespace. Each entry's supplier builds its type from a constructor reference, a classification
 * and two size values, and runs only after register hands ENTITIES to the mod event bus. The
 * RegistryObject.get() calls in the entity constructors depend on that having happened.
 */
package net.valtezo.imperialblades.entities;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
    public static DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "imperialblades");

    public static RegistryObject<EntityType<EntityDragonAlly>> ALLY_DRAGON =
            ENTITIES.register("ally_dragon", () -> EntityType.Builder.<EntityDragonAlly>func_220322_a(EntityDragonAlly::new, EntityClassification.CREATURE)
                    .func_220321_a(1.0F, 1.0F)
                    .func_206830_a("ally_dragon"));

    public static RegistryObject<EntityType<LightProjectile>> LIGHT_PROJECTILE =
            ENTITIES.register("light_projectile", () -> EntityType.Builder.<LightProjectile>func_220322_a(LightProjectile::new, EntityClassification.MISC)
                    .func_220321_a(0.25F, 0.25F)
                    .func_206830_a("light_projectile"));

    public static RegistryObject<EntityType<EntityEmeraldBolt>> EMERALD_BOLT =
            ENTITIES.register("emerald_bolt", () -> EntityType.Builder.<EntityEmeraldBolt>func_220322_a(EntityEmeraldBolt::new, EntityClassification.MISC)
                    .func_220321_a(0.5F, 0.5F)
                    .func_206830_a("emerald_bolt"));

    /**
     * Must be called with the mod event bus during setup, before the registry events fire, or none
     * of the three types will exist.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
