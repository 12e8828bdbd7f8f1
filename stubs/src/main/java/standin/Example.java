// Stand-in for the game: starts the mod, right-clicks one of its items as a player would and prints what came of it.
package standin;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.valtezo.imperialblades.ImperialBlades;

public class Example {
    /** Arguments: the item's id (excalibur when none is given), then "sneak" to sneak while clicking. */
    public static void main(String[] args) throws Exception {
        Loader.start(ImperialBlades.class);
        ResourceLocation id = new ResourceLocation("imperialblades", args.length > 0 ? args[0] : "excalibur");
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            System.err.println("No such item: " + id);
            System.exit(1);
        }
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        world.func_217376_c(player);
        player.setSneaking(args.length > 1 && args[1].equals("sneak"));
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        ActionResult<ItemStack> result = item.func_77659_a(world, player, Hand.MAIN_HAND);
        world.tick();
        System.out.println("Right-click " + id + ": " + result.getType());
        player.getChat().forEach(line -> System.out.println("Chat: " + line));
        player.getActivePotionEffects().forEach(effect -> System.out.println("Effect: " + effect));
    }
}
