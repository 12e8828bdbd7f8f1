/*
 * Queues every item of the mod into a Forge deferred register under the imperialblades namespace,
 * each entry as a supplier that builds the item only when registration runs. The public
 * RegistryObject fields are the handles other code, such as the creative tab's icon, uses to reach
 * the built items, and calling get() on one works only after the register has fired. Swords that
 * take arguments get their tier, attack damage, attack speed and the shared tab here, while the
 * no-argument classes fix those in their own constructors. The tab and this class refer to each
 * other, which holds because each side reads the other only later, when an icon is requested or
 * registration runs.
 */
package net.valtezo.imperialblades.item;

import net.valtezo.imperialblades.item.custom.Asi;
import net.valtezo.imperialblades.item.custom.Caladbolg;
import net.valtezo.imperialblades.item.custom.Chandrahas;
import net.valtezo.imperialblades.item.custom.Colada;
import net.valtezo.imperialblades.item.custom.CreativeKiller;
import net.valtezo.imperialblades.item.custom.Dainsleif;
import net.valtezo.imperialblades.item.custom.DimensionSlasher;
import net.valtezo.imperialblades.item.custom.Durandal;
import net.valtezo.imperialblades.item.custom.Evaporator;
import net.valtezo.imperialblades.item.custom.Excalibur;
import net.valtezo.imperialblades.item.custom.GandivaBow;
import net.valtezo.imperialblades.item.custom.GanJiang;
import net.valtezo.imperialblades.item.custom.GhostMaker;
import net.valtezo.imperialblades.item.custom.Gramr;
import net.valtezo.imperialblades.item.custom.GrassCuttingSword;
import net.valtezo.imperialblades.item.custom.Harpe;
import net.valtezo.imperialblades.item.custom.JoanOfArcSword;
import net.valtezo.imperialblades.item.custom.Joyeuse;
import net.valtezo.imperialblades.item.custom.KaundinyaBow;
import net.valtezo.imperialblades.item.custom.Kladenets;
import net.valtezo.imperialblades.item.custom.KodandamBow;
import net.valtezo.imperialblades.item.custom.Muramasa;
import net.valtezo.imperialblades.item.custom.Nandaka;
import net.valtezo.imperialblades.item.custom.Pinaka;
import net.valtezo.imperialblades.item.custom.ShamshireZomorrodnergar;
import net.valtezo.imperialblades.item.custom.SharangaBow;
import net.valtezo.imperialblades.item.custom.ThuanThien;
import net.valtezo.imperialblades.item.custom.TimeStopper;
import net.valtezo.imperialblades.item.custom.Tizona;
import net.valtezo.imperialblades.item.custom.VijayaBow;
import net.valtezo.imperialblades.item.custom.Zulfiqar;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    /**
     * The namespace becomes the first part of every item id, so the entry named excalibur ends up
     * as imperialblades:excalibur.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "imperialblades");

    /**
     * The int and float are modifiers for SwordItem, which adds the tier's own bonus to the
     * damage: netherite gives 4, so 80 becomes 84, and with the player's base of 1 a hit deals 85,
     * while the speed 8f is added to the base 4 for 12 attacks per second. Each name passed to
     * register must be unique and lowercase, or registration fails.
     */
    public static final RegistryObject<Item> EXCALIBUR = ITEMS.register("excalibur",
            () -> new Excalibur(ItemTier.NETHERITE, 80, 8f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> ZULFIQAR = ITEMS.register("zulfiqar",
            () -> new Zulfiqar(ItemTier.NETHERITE, 70, 6f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> MURAMASA = ITEMS.register("muramasa",
            () -> new Muramasa(ItemTier.NETHERITE, 66, 5f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    /**
     * Diamond tier adds 3, so Harpe's 52 becomes 55, and its speed 2f gives 6 attacks per second.
     */
    public static final RegistryObject<Item> HARPE = ITEMS.register("harpe",
            () -> new Harpe(ItemTier.DIAMOND, 52, 2f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> THUAN_THIEN = ITEMS.register("thuan_thien",
            () -> new ThuanThien(ItemTier.DIAMOND, 46, 2f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> DURANDAL = ITEMS.register("durandal",
            () -> new Durandal(ItemTier.DIAMOND, 40, 1f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> GRASS_CUTTING_SWORD = ITEMS.register("grass_cutting_sword",
            () -> new GrassCuttingSword(ItemTier.DIAMOND, 38, 1f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    /**
     * Gold tier adds nothing to damage, so Colada and Tizona keep 34; with speed 0f they swing at
     * the base 4 per second, and the negative speeds on Joan of Arc's sword and Joyeuse slow that
     * to 3 and 2.
     */
    public static final RegistryObject<Item> COLADA = ITEMS.register("colada",
            () -> new Colada(ItemTier.GOLD, 34, 0f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> TIZONA = ITEMS.register("tizona",
            () -> new Tizona(ItemTier.GOLD, 34, 0f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> JOAN_OF_ARC_SWORD = ITEMS.register("joan_of_arc_sword",
            () -> new JoanOfArcSword(ItemTier.GOLD, 32, -1f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    /**
     * Creative Killer and Time Stopper both reach 64 modifier damage and 12 attacks per second, a
     * little under Excalibur.
     */
    public static final RegistryObject<Item> CREATIVE_KILLER_SWORD = ITEMS.register("creative_killer_sword",
            () -> new CreativeKiller(ItemTier.NETHERITE, 60, 8f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    /**
     * Ghost Maker, Dimension Slasher and Evaporator share netherite tier and speed 8f but take
     * only 10, for 14 modifier damage.
     */
    public static final RegistryObject<Item> GHOST_MAKER_SWORD = ITEMS.register("ghost_maker_sword",
            () -> new GhostMaker(ItemTier.NETHERITE, 10, 8f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> TIME_STOPPER_SWORD = ITEMS.register("time_stopper_sword",
            () -> new TimeStopper(ItemTier.NETHERITE, 60, 8f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> DIMENSION_SLASHER_SWORD = ITEMS.register("dimension_slasher_sword",
            () -> new DimensionSlasher(ItemTier.NETHERITE, 10, 8f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> EVAPORATOR_SWORD = ITEMS.register("evaporator_sword",
            () -> new Evaporator(ItemTier.NETHERITE, 10, 8f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    public static final RegistryObject<Item> JOYEUSE = ITEMS.register("joyeuse",
            () -> new Joyeuse(ItemTier.GOLD, 30, -2f, new Item.Properties().func_200916_a(ModItemGroup.IMPERIAL_BLADES)));

    /**
     * The no-argument items take their tier, stats, stack size and tab from their own
     * constructors; Asi, for example, builds itself as iron tier, 26 damage, -3f speed and a stack
     * of 1.
     */
    public static final RegistryObject<Item> ASI = ITEMS.register("asi",
            () -> new Asi());

    public static final RegistryObject<Item> CALADBOLG = ITEMS.register("caladbolg",
            () -> new Caladbolg());

    public static final RegistryObject<Item> CHANDRAHAS = ITEMS.register("chandrahas",
            () -> new Chandrahas());

    public static final RegistryObject<Item> DAINSLEIF = ITEMS.register("dainsleif",
            () -> new Dainsleif());

    public static final RegistryObject<Item> GAN_JIANG = ITEMS.register("gan_jiang",
            () -> new GanJiang());

    public static final RegistryObject<Item> GRAMR = ITEMS.register("gramr",
            () -> new Gramr());

    public static final RegistryObject<Item> KLADENETS = ITEMS.register("kladenets",
            () -> new Kladenets());

    public static final RegistryObject<Item> NANDAKA = ITEMS.register("nandaka",
            () -> new Nandaka());

    public static final RegistryObject<Item> SHAMSHIR_E_ZOMORRODNERGAR = ITEMS.register("shamshir_e_zomorrodnergar",
            () -> new ShamshireZomorrodnergar());

    /**
     * The bows set their own stack size of 1 and the creative tab inside, like the swords above.
     */
    public static final RegistryObject<Item> GANDIVA_BOW = ITEMS.register("gandiva_bow",
            () -> new GandivaBow());

    public static final RegistryObject<Item> KAUNDINYA_BOW = ITEMS.register("kaundinya_bow",
            () -> new KaundinyaBow());

    public static final RegistryObject<Item> KODANDAM_BOW = ITEMS.register("kodandam_bow",
            () -> new KodandamBow());

    public static final RegistryObject<Item> PINAKA = ITEMS.register("pinaka",
            () -> new Pinaka());

    public static final RegistryObject<Item> SHARANGA_BOW = ITEMS.register("sharanga_bow",
            () -> new SharangaBow());

    public static final RegistryObject<Item> VIJAYA_BOW = ITEMS.register("vijaya_bow",
            () -> new VijayaBow());

    /**
     * Subscribes the deferred register to the given bus so the suppliers above run during the item
     * registry event; until it is called, none of the fields resolve and the tab icon cannot be
     * built.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
