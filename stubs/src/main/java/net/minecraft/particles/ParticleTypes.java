// Stand-in for Minecraft 1.16.5: the particles the mod shows.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197621_n = new BasicParticleType("elder_guardian");
    public static final BasicParticleType field_197622_o = new BasicParticleType("enchanted_hit");
    public static final BasicParticleType field_197624_q = new BasicParticleType("end_rod");
}
