/*
 * Reacts to game events for the mod's swords. When a player is hurt, it checks both hands for Asi
 * and Harpe and applies their effects. It forwards finished server-side player ticks to Tizona,
 * registers one loot-modifier serializer per sword-and-structure pairing, and adds one emerald
 * trade per sword to weaponsmith and toolsmith villagers. All four handlers are static and share
 * no state, and none of them calls another.
 */
package net.valtezo.imperialblades.events;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import javax.annotation.Nonnull;

import net.valtezo.imperialblades.item.ModItems;
import net.valtezo.imperialblades.item.custom.Asi;
import net.valtezo.imperialblades.item.custom.Harpe;
import net.valtezo.imperialblades.item.custom.Tizona;
import net.valtezo.imperialblades.loot.ModLootStructureAdditionModifier;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "imperialblades", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandlers {

    /**
     * Runs for every LivingHurtEvent but acts only when the hurt entity is a player; the two sword
     * checks are independent, so holding Asi and Harpe together fires both.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntity();
            // Both hands are read because either sword counts in the off hand as well as the main
            // hand.
            ItemStack mainHandItem = player.func_184614_ca();
            ItemStack offHandItem = player.func_184592_cb();

            // Karma Strike
            if ((mainHandItem.func_77973_b() instanceof Asi || offHandItem.func_77973_b() instanceof Asi)
                    && event.getSource().func_76346_g() instanceof LivingEntity) {
                // The cast rests on the instanceof test on the same source entity above, so a hurt
                // with no living source entity skips Karma Strike entirely.
                LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
                // The retaliation is a flat 2 damage whatever the incoming hit was: a 9-damage
                // blow and a 1-damage blow both send back 2.
                float damage = 2.0F;
                // The message goes only to the hurt player and is sent on every qualifying hit, so
                // rapid hits produce one line each.
                player.func_145747_a(new StringTextComponent("Karma Strike activated!"), player.func_110124_au());
                // The damage lands on the attacker with a source built from the holder; the
                // player's own incoming damage is left as it was, since the event itself is never
                // changed.
                attacker.func_70097_a(DamageSource.func_92087_a(player), damage);
            }

            // Avenger's Vengeance
            if (mainHandItem.func_77973_b() instanceof Harpe || offHandItem.func_77973_b() instanceof Harpe) {
                // Unlike Karma Strike, this branch needs no attacker: any hurt, even one with no
                // source entity, triggers it.
                player.func_145747_a(new StringTextComponent("Avenger's Vengeance activated!"), player.func_110124_au());
                // Each qualifying hit applies a fresh 200-tick instance (ten seconds at 20 ticks
                // per second) at amplifier 0, with the ambient and particle flags off. Because the
                // amplifier is always 0, repeated hits keep the effect running but never raise its
                // level.
                player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 0, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, for the client's players too.
        // Forwarding only END on the server gives Tizona.onPlayerTick one call per player tick,
        // made after the player's own update, on the thread that gives the Coladas.
        if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
            Tizona.onPlayerTick(event);
        }
    }

    /**
     * Registers nineteen loot-modifier serializers, all instances of the same
     * ModLootStructureAdditionModifier.Serializer class; only their registry names differ. A loot
     * modifier data file picks its serializer by one of these names. Which sword goes to which
     * structure must therefore come from that data, and a file naming an entry not listed here
     * will not resolve.
     */
    @SubscribeEvent
    public static void registerModifierSerializers(@Nonnull final RegistryEvent.Register<GlobalLootModifierSerializer<?>> event) {
        // Each name follows the pattern sword_in_structure. Some structures appear twice, such as
        // the desert temple for Zulfiqar and Shamshir and the ocean monument for Harpe and
        // Nandaka, each as its own entry.
        event.getRegistry().registerAll(
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "excalibur_in_bastion")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "zulfiqar_in_desert_temple")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "muramasa_in_bastion_remnant")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "harpe_in_ocean_monument")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "joyeuse_in_village_well")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "thuan_thien_in_jungle_temple")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "durandal_in_nether_fortress")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "grass_cutting_sword_in_forest_mansion")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "tizona_in_stronghold")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "joan_of_arc_sword_in_village_church")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "shamshir_in_desert_temple")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "asi_in_ruined_portal")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "gramr_in_igloo")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "kladenets_in_snowy_tundra_village")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "caladbolg_in_witch_hut")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "gan_jiang_in_bamboo_forest")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "chandrahas_in_end_city")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "dainsleif_in_ruined_fortress")),
                new ModLootStructureAdditionModifier.Serializer().setRegistryName(new ResourceLocation("imperialblades", "nandaka_in_ocean_monument"))
        );
    }

    /**
     * VillagerTradesEvent is raised once per profession, and each block below checks
     * event.getType() on its own. A weaponsmith therefore gets the eight weaponsmith trades, a
     * toolsmith gets the eleven toolsmith trades, and any other profession gets none. Every offer
     * sells one sword for emeralds, with maxUses 1 and price multiplier 0.02; only the price,
     * level and experience differ.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Excalibur is the only level-5 trade and the dearest: one use, carrying 3000 experience.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            // getTrades() maps each villager level to its trade list, and adding to that list puts
            // the offer into that level's pool. get() assumes a list already exists at the key; a
            // missing level would give null.
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            // The stack is made once per event and captured by the lambda below, so every offer
            // the lambda builds receives this same ItemStack object.
            ItemStack stack = new ItemStack(ModItems.EXCALIBUR.get(), 1);
            int villagerLevel = 5; // Highest level for highest price and rarity
            // The lambda ignores both the trader and the random source, so every villager that
            // draws this trade gets an identical offer.
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 125), // 125 emeralds
                    stack,
                    1,
                    3000,
                    0.02F));
        }

        // Zulfiqar carries 1800 experience. The profession check is repeated here rather than
        // shared with the block above, so each trade can be moved or removed on its own.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.ZULFIQAR.get(), 1);
            int villagerLevel = 4; // Second highest level for second highest price and rarity
            // Within the level-4 list, offers are added in the order these blocks run: Zulfiqar,
            // then Muramasa, then Harpe.
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 120), // 120 emeralds
                    stack,
                    1,
                    1800,
                    0.02F));
        }

        // Muramasa carries 1600 experience, 200 less than Zulfiqar.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.MURAMASA.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 114), // 114 emeralds
                    stack,
                    1,
                    1600,
                    0.02F));
        }

        // This is the same Harpe whose Avenger's Vengeance onLivingHurt checks for; it carries
        // 1400 experience.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.HARPE.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 110), // 110 emeralds
                    stack,
                    1,
                    1400,
                    0.02F));
        }

        // Joyeuse opens the level-3 weaponsmith trades, with 1200 experience.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.JOYEUSE.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 106), // 106 emeralds
                    stack,
                    1,
                    1200,
                    0.02F));
        }

        // Thuan Thien carries 1000 experience.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.THUAN_THIEN.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 102), // 102 emeralds
                    stack,
                    1,
                    1000,
                    0.02F));
        }

        // Durandal carries 800 experience.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.DURANDAL.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 98), // 98 emeralds
                    stack,
                    1,
                    800,
                    0.02F));
        }

        // The cheapest weaponsmith trade, at 600 experience. From Zulfiqar on, each weaponsmith
        // block lowers the experience by 200: 1800, 1600, 1400, 1200, 1000, 800, 600.
        if (event.getType() == VillagerProfession.field_221165_o) { // Weaponsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.GRASS_CUTTING_SWORD.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 94), // 94 emeralds
                    stack,
                    1,
                    600,
                    0.02F));
        }

        // The toolsmith blocks test field_221164_n instead. Tizona is the dearest of them, a
        // level-4 trade with 400 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.TIZONA.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 92), // 92 emeralds
                    stack,
                    1,
                    400,
                    0.02F));
        }

        // Joan of Arc's sword carries 350 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.JOAN_OF_ARC_SWORD.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 90), // 90 emeralds
                    stack,
                    1,
                    350,
                    0.02F));
        }

        // Shamshir carries 300 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.SHAMSHIR_E_ZOMORRODNERGAR.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 88), // 88 emeralds
                    stack,
                    1,
                    300,
                    0.02F));
        }

        // This is the same Asi whose Karma Strike onLivingHurt checks for; it carries 250
        // experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.ASI.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 84), // 84 emeralds
                    stack,
                    1,
                    250,
                    0.02F));
        }

        // Gramr is the last level-4 toolsmith trade, with 200 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.GRAMR.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 80), // 80 emeralds
                    stack,
                    1,
                    200,
                    0.02F));
        }

        // Kladenets opens the level-3 toolsmith trades, with 150 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.KLADENETS.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 74), // 74 emeralds
                    stack,
                    1,
                    150,
                    0.02F));
        }

        // Caladbolg carries the same 150 experience as Kladenets despite the lower price.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.CALADBOLG.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 72), // 72 emeralds
                    stack,
                    1,
                    150,
                    0.02F));
        }

        // Gan Jiang carries 100 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.GAN_JIANG.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 70), // 70 emeralds
                    stack,
                    1,
                    100,
                    0.02F));
        }

        // Chandrahas carries the same 100 experience as Gan Jiang.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.CHANDRAHAS.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 68), // 68 emeralds
                    stack,
                    1,
                    100,
                    0.02F));
        }

        // Dainsleif carries 75 experience.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.DAINSLEIF.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 64), // 64 emeralds
                    stack,
                    1,
                    75,
                    0.02F));
        }

        // Nandaka is the cheapest toolsmith trade and carries the least experience of all nineteen
        // offers: 50.
        if (event.getType() == VillagerProfession.field_221164_n) { // Toolsmith
            Int2ObjectMap<List<VillagerTrades.ITrade>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.NANDAKA.get(), 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.field_151166_bC, 60), // 60 emeralds
                    stack,
                    1,
                    50,
                    0.02F));
        }
    }
}
