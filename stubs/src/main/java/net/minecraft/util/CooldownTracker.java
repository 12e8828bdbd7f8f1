// Stand-in for Minecraft 1.16.5: per-item cooldowns of a player, counted in ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    /** Ticks left and ticks set, per item. */
    private final Map<Item, int[]> cooldowns = new HashMap<>();

    public boolean func_185141_a(Item item) {
        return func_185143_a(item, 0.0F) > 0.0F;
    }

    public float func_185143_a(Item item, float partialTicks) {
        int[] cooldown = cooldowns.get(item);
        return cooldown == null ? 0.0F : Math.max(0.0F, (cooldown[0] - partialTicks) / cooldown[1]);
    }

    public void func_185145_a(Item item, int ticks) {
        if (ticks > 0) {
            cooldowns.put(item, new int[] {ticks, ticks});
        } else {
            cooldowns.remove(item);
        }
    }

    public void tick() {
        cooldowns.values().removeIf(cooldown -> --cooldown[0] <= 0);
    }
}
