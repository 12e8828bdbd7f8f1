// Stand-in for Minecraft 1.16.5: the snowball, whose entity type the mod's throwables borrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SnowballEntity extends ThrowableEntity {
    public SnowballEntity(EntityType<? extends SnowballEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
    }
}
