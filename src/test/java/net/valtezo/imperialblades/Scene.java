package net.valtezo.imperialblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import standin.Loader;

/** A server world with a player at the origin, in a run that started the mod through the stand-in loader. */
public class Scene {
    public static final Loader LOADER = start();

    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player = new ServerPlayerEntity(world);
    public ItemStack stack;

    public Scene(RegistryObject<Item> item) {
        world.func_217376_c(player);
        stack = new ItemStack(item.get());
        player.func_184611_a(Hand.MAIN_HAND, stack);
    }

    private static Loader start() {
        try {
            return Loader.start(ImperialBlades.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Item item() {
        return stack.func_77973_b();
    }

    public ActionResult<ItemStack> rightClick(boolean sneaking) {
        player.setSneaking(sneaking);
        return item().func_77659_a(world, player, Hand.MAIN_HAND);
    }

    public ActionResultType rightClickBlock() {
        return item().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND));
    }

    public void swing() {
        item().onEntitySwing(stack, player);
    }

    public void look(float pitch, float yaw) {
        player.field_70125_A = pitch;
        player.field_70177_z = yaw;
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    public boolean coolingDown() {
        return player.func_184811_cZ().func_185141_a(item());
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.func_200721_a(world);
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    public ServerPlayerEntity otherPlayer(double x, double z) {
        ServerPlayerEntity other = new ServerPlayerEntity(world);
        other.func_70107_b(x, 0, z);
        world.func_217376_c(other);
        return other;
    }

    public static void assertEffect(LivingEntity entity, Effect effect, int duration, int amplifier) {
        EffectInstance instance = entity.getActivePotionEffect(effect);
        assertNotNull(instance, effect + " missing");
        assertEquals(duration, instance.getDuration(), effect + " duration");
        assertEquals(amplifier, instance.getAmplifier(), effect + " amplifier");
    }
}
