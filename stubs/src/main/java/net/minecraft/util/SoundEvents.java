// Stand-in for Minecraft 1.16.5: the sounds the mod plays.
package net.minecraft.util;

/**
 * Each sound wraps a plain name string; Minecraft's wraps a ResourceLocation.
 */
public class SoundEvents {
    public static final SoundEvent field_187525_aO = new SoundEvent("entity.ender_dragon.growl");
    public static final SoundEvent field_187561_bM = new SoundEvent("block.glass.break");
    public static final SoundEvent field_187604_bf = new SoundEvent("entity.experience_orb.pickup");
    public static final SoundEvent field_187737_v = new SoundEvent("entity.arrow.shoot");
    public static final SoundEvent field_187754_de = new SoundEvent("entity.lightning_bolt.thunder");
    public static final SoundEvent field_187802_ec = new SoundEvent("entity.player.levelup");
    public static final SoundEvent field_187853_gC = new SoundEvent("entity.wither.shoot");
    public static final SoundEvent field_219619_am = new SoundEvent("block.blastfurnace.fire_crackle");
}
