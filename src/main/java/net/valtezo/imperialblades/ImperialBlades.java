/*
 * Mod entry point. The constructor takes the mod event bus and passes it to ModItems and
 * ModEntities so their registrations attach. It then adds the listener for loot modifier
 * serializers and subscribes this instance, so registerEntityAttributes runs when the bus posts
 * EntityAttributeCreationEvent. The item and entity registrations must be attached before that
 * event fires, so ALLY_DRAGON can resolve there.
 */
package net.valtezo.imperialblades;

import net.valtezo.imperialblades.entities.EntityDragonAlly;
import net.valtezo.imperialblades.entities.ModEntities;
import net.valtezo.imperialblades.events.EventHandlers;
import net.valtezo.imperialblades.item.ModItems;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("imperialblades")
public class ImperialBlades {

    public ImperialBlades() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(eventBus);
        ModEntities.register(eventBus);
        // RegistryEvent.Register fires on the mod bus, which EventHandlers' FORGE-bus subscription
        // never hears, so the loot modifier serializers are registered from here.
        eventBus.addGenericListener(GlobalLootModifierSerializer.class, EventHandlers::registerModifierSerializers);
        eventBus.register(this);
    }

    @SubscribeEvent
    public void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Builds the dragon's attribute map from EntityDragonAlly.createAttributes. ModTest
        // expects the map to give 100 for field_233818_a_, 10 for field_233823_f_ and 0.3 for
        // field_233821_d_.
        event.put(ModEntities.ALLY_DRAGON.get(), EntityDragonAlly.createAttributes().func_233813_a_());
    }
}
