/*
 * Test fixture shared by the sword, bow, entity and mod tests. A static Loader starts the mod
 * once, when the class first loads. Every Scene then builds a new ServerWorld, adds a player and
 * puts a stack of the given item in the main hand. The helpers act as the host would (right
 * clicks, block clicks, swings, looking, ticking) or arrange state such as arrows, a full
 * inventory or other entities. assertEffect checks an effect's presence, duration and amplifier in
 * one call.
 */
package net.valtezo.imperialblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import standin.Loader;

/** A server world with a player at the origin, in a run that started the mod through the stand-in loader. */
public class Scene {
    /**
     * Initialised before any Scene exists, so the mod's registries are filled before a constructor
     * calls item.get(). A failure to start surfaces as an IllegalStateException during class
     * initialisation, failing every test that touches Scene.
     */
    public static final Loader LOADER = start();

    /**
     * Readable names for the Effects fields the tests assert on, imported statically by the sword
     * and bow tests.
     */
    public static final Effect ABSORPTION = Effects.field_76444_x;
    public static final Effect BLINDNESS = Effects.field_76440_q;
    public static final Effect FIRE_RESISTANCE = Effects.field_76426_n;
    public static final Effect HASTE = Effects.field_76422_e;
    public static final Effect HEALTH_BOOST = Effects.field_180152_w;
    public static final Effect HERO_OF_THE_VILLAGE = Effects.field_220310_F;
    public static final Effect INSTANT_DAMAGE = Effects.field_76433_i;
    public static final Effect INSTANT_HEALTH = Effects.field_76432_h;
    public static final Effect INVISIBILITY = Effects.field_76441_p;
    public static final Effect JUMP_BOOST = Effects.field_76430_j;
    public static final Effect LEVITATION = Effects.field_188424_y;
    public static final Effect LUCK = Effects.field_188425_z;
    public static final Effect NIGHT_VISION = Effects.field_76439_r;
    public static final Effect POISON = Effects.field_76436_u;
    public static final Effect REGENERATION = Effects.field_76428_l;
    public static final Effect RESISTANCE = Effects.field_76429_m;
    public static final Effect SLOWNESS = Effects.field_76421_d;
    public static final Effect SLOW_FALLING = Effects.field_204839_B;
    public static final Effect SPEED = Effects.field_76424_c;
    public static final Effect STRENGTH = Effects.field_76420_g;
    public static final Effect WEAKNESS = Effects.field_76437_t;

    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player = new ServerPlayerEntity(world);
    public ItemStack stack;

    public Scene(RegistryObject<Item> item) {
        // The player joins the world before its main hand is filled.
        world.func_217376_c(player);
        // Resolving the RegistryObject works only because LOADER has already run.
        stack = new ItemStack(item.get());
        player.func_184611_a(Hand.MAIN_HAND, stack);
    }

    private static Loader start() {
        try {
            return Loader.start(ImperialBlades.class);
        } catch (Exception e) {
            // Wraps the checked exception so the static initialiser can rethrow it.
            throw new IllegalStateException(e);
        }
    }

    public Item item() {
        return stack.func_77973_b();
    }

    /**
     * Sets sneaking before the click so the item sees the flag. The flag stays set afterwards
     * until the next rightClick or setSneaking call changes it.
     */
    public ActionResult<ItemStack> rightClick(boolean sneaking) {
        player.setSneaking(sneaking);
        return item().func_77659_a(world, player, Hand.MAIN_HAND);
    }

    /**
     * The ItemUseContext is built from player and hand alone.
     */
    public ActionResultType rightClickBlock() {
        return item().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND));
    }

    public void swing() {
        item().onEntitySwing(stack, player);
    }

    /**
     * Pitch first, then yaw. The tests use yaw 90 for -x, -90 for +x and 180 for -z, and the
     * default 0 for +z.
     */
    public void look(float pitch, float yaw) {
        player.field_70125_A = pitch;
        player.field_70177_z = yaw;
    }

    /**
     * Each pass advances the whole world by one tick, so durations and cooldowns count down by one
     * per pass.
     */
    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    public boolean coolingDown() {
        return player.func_184811_cZ().func_185141_a(item());
    }

    /**
     * Creates the entity from its type, moves it and adds it to the world. y=0 puts it level with
     * the player.
     */
    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.func_200721_a(world);
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * Filters every world entity by runtime class, so subclasses of the given type are included.
     */
    public <T> List<T> all(Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /** A stack of 64 plain arrows in slot 1. */
    public ItemStack giveArrows() {
        // Tests keep the returned stack to watch its count drop from 64 to 63 after a shot.
        ItemStack arrows = new ItemStack(Items.field_151032_g, 64);
        player.field_71071_by.setInventorySlotContents(1, arrows);
        return arrows;
    }

    /** Full stacks of emeralds in every main slot but the held one. */
    public void fillInventory() {
        // Slots 1 to 35 are filled. The Tizona and Gan Jiang tests use this to force a full
        // inventory.
        for (int slot = 1; slot < 36; slot++) {
            player.field_71071_by.setInventorySlotContents(slot, new ItemStack(Items.field_151166_bC, 64));
        }
    }

    public ServerPlayerEntity otherPlayer(double x, double z) {
        // The other player stands at y=0, so area abilities meet it at the given horizontal
        // offset.
        ServerPlayerEntity other = new ServerPlayerEntity(world);
        other.func_70107_b(x, 0, z);
        world.func_217376_c(other);
        return other;
    }

    public static void assertEffect(LivingEntity entity, Effect effect, int duration, int amplifier) {
        // Duration and amplifier must match exactly. Tests therefore check an effect in the same
        // tick it was applied, or count the ticks that have run since.
        EffectInstance instance = entity.getActivePotionEffect(effect);
        assertNotNull(instance, effect + " missing");
        assertEquals(duration, instance.getDuration(), effect + " duration");
        assertEquals(amplifier, instance.getAmplifier(), effect + " amplifier");
    }
}
