/*
 * Spawns the mod's three entity types into a Scene world and ticks it to check what each does on
 * its own. LightProjectile and EntityEmeraldBolt must hit an iron golem and leave the world.
 * EntityDragonAlly must remove itself after a fixed number of ticks. Damage is read as the golem's
 * health falling from its full 100.
 */
package net.valtezo.imperialblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.valtezo.imperialblades.entities.EntityDragonAlly;
import net.valtezo.imperialblades.entities.EntityEmeraldBolt;
import net.valtezo.imperialblades.entities.LightProjectile;
import net.valtezo.imperialblades.entities.ModEntities;
import net.valtezo.imperialblades.item.ModItems;
import org.junit.jupiter.api.Test;

/** The mod's entities as the world ticks them. */
class EntitiesTest {
    /**
     * A fresh scene per test. Its player owns the bolt built with the player constructor, and its
     * world runs the ticks.
     */
    private final Scene scene = new Scene(ModItems.ASI);

    @Test
    void lightProjectileDealsTenAndIsRemovedOnImpact() {
        // The golem stands at z=4 on the projectile's path from (10,1,0) along +z. Five ticks at
        // one block per tick are enough to reach it, and 100 − 10 = 90.
        IronGolemEntity golem = scene.spawn(EntityType.field_200757_aw, 10, 0, 4);
        LightProjectile projectile = scene.spawn(ModEntities.LIGHT_PROJECTILE.get(), 10, 1, 0);
        projectile.func_213317_d(new Vector3d(0, 0, 1));
        scene.tick(5);
        assertEquals(90.0F, golem.func_110143_aJ());
        assertFalse(scene.world.getEntities().contains(projectile));
        // The constructor taking world and player must give the registered LIGHT_PROJECTILE type.
        assertSame(ModEntities.LIGHT_PROJECTILE.get(), new LightProjectile(scene.world, scene.player).getType());
    }

    @Test
    void emeraldBoltFliesWithoutGravityDealsFifteenAndIsRemoved() {
        IronGolemEntity golem = scene.spawn(EntityType.field_200757_aw, 0, 0, 5);
        EntityEmeraldBolt bolt = new EntityEmeraldBolt(scene.world, scene.player);
        assertSame(ModEntities.EMERALD_BOLT.get(), bolt.getType());
        bolt.func_213317_d(new Vector3d(0, 0, 1));
        // The bolt is added to the world by hand because it is built with its constructor, not
        // spawned.
        scene.world.func_217376_c(bolt);
        scene.tick(2);
        // field_72448_b is still exactly 0.0 after two ticks; this is the check behind the test's
        // no-gravity claim.
        assertEquals(0.0D, bolt.getMotion().field_72448_b);
        scene.tick(5);
        // The golem at z=5 goes from 100 to 85 for 15 damage. The owning player keeps a full 20.
        assertEquals(85.0F, golem.func_110143_aJ());
        assertEquals(20.0F, scene.player.func_110143_aJ());
        assertFalse(scene.world.getEntities().contains(bolt));
    }

    @Test
    void allyDragonRemovesItselfAfterTwoHundredTicks() {
        EntityDragonAlly dragon = scene.spawn(ModEntities.ALLY_DRAGON.get(), 0, 10, 0);
        assertEquals(100.0F, dragon.func_110138_aP());
        // The dragon is still present after 200 ticks and gone after the 201st.
        scene.tick(200);
        assertTrue(scene.world.getEntities().contains(dragon));
        scene.tick(1);
        assertFalse(scene.world.getEntities().contains(dragon));
    }
}
