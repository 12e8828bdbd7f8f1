// Stand-in for Minecraft 1.16.5: a world holding entities, blocks, weather and time, and recording its sounds and particles.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.IWorldInfo;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();

    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final IWorldInfo worldInfo = new IWorldInfo();
    private final List<SoundEvent> sounds = new ArrayList<>();
    private final List<IParticleData> particles = new ArrayList<>();
    private long dayTime;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        // Spectators count here; Minecraft leaves them out of this form.
        return func_175647_a(type, box, entity -> true);
    }

    /** The entities of the class, not removed, whose box meets the given one and that pass the filter. */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.isAlive() && entity.func_174813_aQ().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Ticks every entity once and lets the removed ones go. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isAlive()) {
                entity.func_70071_h_();
            }
        }
        entities.removeIf(entity -> !entity.isAlive());
    }

    public IWorldInfo func_72912_H() {
        return worldInfo;
    }

    public boolean func_72896_J() {
        return worldInfo.isRaining();
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Night runs from 13000 to 23000 of each 24000-tick day. */
    public boolean func_226690_K_() {
        // Minecraft judges night by sky darkness, which rain and thunder raise, not by this fixed
        // window.
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState());
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Kept whatever the side or player; Minecraft's client plays it only for its own player,
        // its server for the others.
        sounds.add(sound);
    }

    public List<SoundEvent> getSounds() {
        return sounds;
    }

    public List<IParticleData> getParticles() {
        return particles;
    }
}
