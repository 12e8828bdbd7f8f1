/*
 * Checks what loading the mod leaves behind, read through the shared Scene.LOADER. That covers the
 * item and entity registries, the ally dragon's attributes, the item tab, villager trades per
 * profession and level, and the loot added to chosen tables. The loot modifier's serializer is
 * also called directly, and the player is hurt to check the abilities that answer damage while a
 * sword is held.
 */
package net.valtezo.imperialblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.registries.ForgeRegistries;
import net.valtezo.imperialblades.entities.ModEntities;
import net.valtezo.imperialblades.item.ModItemGroup;
import net.valtezo.imperialblades.item.ModItems;
import net.valtezo.imperialblades.loot.ModLootStructureAdditionModifier;
import org.junit.jupiter.api.Test;

/** The mod as a whole, as the stand-in loader starts it. */
class ModTest {
    /**
     * ASI sits in the main hand, which the two hurt tests rely on.
     */
    private final Scene scene = new Scene(ModItems.ASI);

    @Test
    void loadRegistersItemsEntitiesAttributesAndTheTab() {
        // 31 is the size of the whole ITEMS registry as the loader leaves it, so adding or
        // removing any item must change this number.
        assertEquals(31, ForgeRegistries.ITEMS.getValues().size());
        for (String id : Arrays.asList("excalibur", "shamshir_e_zomorrodnergar", "gandiva_bow", "kaundinya_bow", "kodandam_bow", "pinaka", "sharanga_bow", "vijaya_bow")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("imperialblades", id)), id);
        }
        assertSame(ModItems.EXCALIBUR.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("imperialblades:excalibur")));
        for (String id : Arrays.asList("ally_dragon", "light_projectile", "emerald_bolt")) {
            assertNotNull(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("imperialblades", id)), id);
        }
        // The attribute map comes from registerEntityAttributes; the three values are the ones
        // createAttributes supplies.
        AttributeModifierMap attributes = ModEntities.ALLY_DRAGON.get().getAttributes();
        assertEquals(100.0D, attributes.getValue(Attributes.field_233818_a_));
        assertEquals(10.0D, attributes.getValue(Attributes.field_233823_f_));
        assertEquals(0.3D, attributes.getValue(Attributes.field_233821_d_));
        assertEquals("imperialbladesItemTab", ModItemGroup.IMPERIAL_BLADES.getLabel());
        // func_78016_d on the tab must yield a stack whose item is Excalibur.
        assertSame(ModItems.EXCALIBUR.get(), ModItemGroup.IMPERIAL_BLADES.func_78016_d().func_77973_b());
    }

    @Test
    void weaponsmithsAndToolsmithsSellTheirSwordsForEmeralds() {
        VillagerProfession weaponsmith = VillagerProfession.field_221165_o;
        VillagerProfession toolsmith = VillagerProfession.field_221164_n;
        // Each string is registry path, emerald price and xp. Prices and xp fall from weaponsmith
        // level 5 down to toolsmith level 3, and each list keeps the order the trades were added.
        assertEquals(Arrays.asList("excalibur 125 3000"), offers(weaponsmith, 5));
        assertEquals(Arrays.asList("zulfiqar 120 1800", "muramasa 114 1600", "harpe 110 1400"), offers(weaponsmith, 4));
        assertEquals(Arrays.asList("joyeuse 106 1200", "thuan_thien 102 1000", "durandal 98 800", "grass_cutting_sword 94 600"), offers(weaponsmith, 3));
        assertEquals(Arrays.asList("tizona 92 400", "joan_of_arc_sword 90 350", "shamshir_e_zomorrodnergar 88 300", "asi 84 250", "gramr 80 200"), offers(toolsmith, 4));
        assertEquals(Arrays.asList("kladenets 74 150", "caladbolg 72 150", "gan_jiang 70 100", "chandrahas 68 100", "dainsleif 64 75", "nandaka 60 50"), offers(toolsmith, 3));
        // Levels with no trades must give an empty list, since offers streams whatever getTrades
        // returns.
        assertTrue(offers(toolsmith, 5).isEmpty() && offers(weaponsmith, 2).isEmpty() && offers(toolsmith, 1).isEmpty());
        // Only the first level-5 weaponsmith offer is inspected field by field. It costs emeralds,
        // can be used once and has a 0.02 price multiplier.
        MerchantOffer offer = Scene.LOADER.getTrades(weaponsmith).get(5).get(0).getOffer(null, new Random());
        assertSame(Items.field_151166_bC, offer.getBuyingStackFirst().func_77973_b());
        assertEquals(1, offer.getMaxUses());
        assertEquals(0.02F, offer.getPriceMultiplier());
    }

    /** "sword price xp" for each offer at the level, in the order added. */
    private static List<String> offers(VillagerProfession profession, int level) {
        // getOffer gets a null trader and a fresh Random, so the price, xp and item read here
        // cannot depend on either.
        return Scene.LOADER.getTrades(profession).get(level).stream()
                .map(trade -> trade.getOffer(null, new Random()))
                .map(offer -> offer.getSellingStack().func_77973_b().getRegistryName().getPath() + " " + offer.getBuyingStackFirst().func_190916_E() + " " + offer.getGivenExp())
                .collect(Collectors.toList());
    }

    @Test
    void structureLootGetsTheSwordsItsTableIdNames() {
        // Each table id yields the swords whose modifier conditions name it, in order. The desert
        // pyramid gets two, the bastion bridge one and the simple dungeon none.
        assertEquals(Arrays.asList("zulfiqar", "shamshir_e_zomorrodnergar"), loot("chests/desert_pyramid"));
        assertEquals(Arrays.asList("harpe", "nandaka"), loot("entities/elder_guardian"));
        assertEquals(Arrays.asList("dainsleif"), loot("chests/bastion_bridge"));
        assertTrue(loot("chests/simple_dungeon").isEmpty());
    }

    private static List<String> loot(String table) {
        // Reduces each rolled stack to its item's registry path, ignoring counts.
        return Scene.LOADER.rollLoot(new ResourceLocation("minecraft", table)).stream()
                .map(stack -> stack.func_77973_b().getRegistryName().getPath()).collect(Collectors.toList());
    }

    @Test
    void serializerReadsTheAdditionAndTheModifierHonoursItsConditions() {
        JsonObject json = new JsonObject();
        json.addProperty("addition", "imperialblades:muramasa");
        ResourceLocation bastion = new ResourceLocation("minecraft:chests/bastion_other");
        // read receives the modifier's name, the JSON holding the addition id, and one
        // LootTableIdCondition for the bastion table.
        IGlobalLootModifier modifier = new ModLootStructureAdditionModifier.Serializer().read(new ResourceLocation("imperialblades:muramasa_in_bastion_remnant"),
                json, new ILootCondition[] {new LootTableIdCondition(bastion)});
        // Against the matching table, one Muramasa stack is added to an empty list. Against the
        // igloo table the condition fails and the list stays empty.
        List<ItemStack> loot = modifier.apply(new ArrayList<>(), new LootContext(bastion));
        assertEquals(1, loot.size());
        assertSame(ModItems.MURAMASA.get(), loot.get(0).func_77973_b());
        assertTrue(modifier.apply(new ArrayList<>(), new LootContext(new ResourceLocation("minecraft:chests/igloo_chest"))).isEmpty());
        // write must put back the same id string that read took in.
        assertEquals("imperialblades:muramasa", new ModLootStructureAdditionModifier.Serializer().write((ModLootStructureAdditionModifier) modifier).get("addition").getAsString());
    }

    @Test
    void hurtWhileHoldingAsiStrikesBackAndWhileHoldingHarpeGivesStrength() {
        // The attacker is a second player one block away on x, starting at 20 health.
        ServerPlayerEntity attacker = scene.otherPlayer(1, 0);
        scene.player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.HARPE.get()));
        // Four damage from the attacker takes the player from 20 to 16, and Asi's strike back
        // takes the attacker to 18. Harpe in the off hand adds Strength for 200 ticks at amplifier
        // 0. The two chat lines come in that order.
        scene.player.func_70097_a(DamageSource.func_76365_a(attacker), 4.0F);
        assertEquals(16.0F, scene.player.func_110143_aJ());
        assertEquals(18.0F, attacker.func_110143_aJ());
        assertEquals(Arrays.asList("Karma Strike activated!", "Avenger's Vengeance activated!"), scene.player.getChat());
        Scene.assertEffect(scene.player, Effects.field_76420_g, 200, 0);
    }

    @Test
    void karmaStrikeNeedsALivingAttacker() {
        // This damage source carries no living attacker, so neither ability sends a message.
        scene.player.func_70097_a(DamageSource.field_76377_j, 4.0F);
        assertTrue(scene.player.getChat().isEmpty());
    }
}
