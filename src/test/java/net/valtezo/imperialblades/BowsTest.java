/*
 * Drives each bow through Scene the way the game would. A test right-clicks with or without
 * sneaking, ticks while the use is held and calls stopActiveHand to loose, or uses rightClickBlock
 * for bows that fire at once. The outcome is read from the returned ActionResultType, from potion
 * effects checked with assertEffect, and from the arrows Scene.all finds in the world. Each
 * arrow's motion, damage, knockback, pierce, fire and pickup rule is compared with fixed numbers.
 * Every shot is aimed with look(0, 90), so each arrow is expected to leave along -x at speed 3.
 */
package net.valtezo.imperialblades;

import static net.valtezo.imperialblades.Scene.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.valtezo.imperialblades.item.ModItems;
import org.junit.jupiter.api.Test;

/** Each bow, drawn and let go or clicked on a block, as the host calls it. */
class BowsTest {

    /** Draws for the given ticks while looking toward -x, then lets go; returns the arrows shot. */
    private static List<AbstractArrowEntity> drawAndLoose(Scene scene, int ticks) {
        // Yaw 90 with pitch 0 is the facing that assertFlewTowardMinusX checks against.
        scene.look(0, 90);
        // setActiveHand is called only when func_184600_cs returns null. A use already begun by
        // rightClick is therefore not begun again, and these ticks add to those already run. In
        // gandivaFullDraw, 19 ticks before plus 1 here make the 20-tick draw.
        if (scene.player.func_184600_cs() == null) {
            scene.player.setActiveHand(Hand.MAIN_HAND);
        }
        scene.tick(ticks);
        scene.player.stopActiveHand();
        // Collects every arrow entity in the world, not only new ones. A second call in the same
        // scene also sees earlier arrows, so get(0) is the new shot only when the earlier loose
        // produced none, as in gandivaNeedsAnArrow.
        return scene.all(AbstractArrowEntity.class);
    }

    private static void assertFlewTowardMinusX(AbstractArrowEntity arrow, double speed) {
        Vector3d motion = arrow.getMotion();
        // A tolerance of 1e-6 absorbs rounding in the motion's doubles. Only field_72450_a may
        // carry the speed, negated, and the other two components must be zero; this pins the
        // direction to -x.
        assertEquals(-speed, motion.field_72450_a, 1.0E-6);
        assertEquals(0.0D, motion.field_72448_b, 1.0E-6);
        assertEquals(0.0D, motion.field_72449_c, 1.0E-6);
    }

    @Test
    void gandivaSneakBuffsInsteadOfDrawing() {
        Scene scene = new Scene(ModItems.GANDIVA_BOW);
        // A sneak click answers SUCCESS and applies buffs instead of starting a draw, so
        // func_184600_cs is still null afterwards.
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertEffect(scene.player, RESISTANCE, 600, 4);
        assertEffect(scene.player, FIRE_RESISTANCE, 600, 0);
        assertNull(scene.player.func_184600_cs());
    }

    @Test
    void gandivaFullDrawShootsAStrongerCriticalArrowAlongTheLook() {
        Scene scene = new Scene(ModItems.GANDIVA_BOW);
        ItemStack arrows = scene.giveArrows();
        // CONSUME marks a begun draw. The 19 ticks that follow are spent drawing, and Haste with
        // 20 ticks left at amplifier 1 is checked while the draw is still held.
        assertEquals(ActionResultType.CONSUME, scene.rightClick(false).getType());
        scene.tick(19);
        assertEffect(scene.player, HASTE, 20, 1);
        // One more tick makes a 20-tick draw, the length this test expects to give a critical
        // arrow.
        AbstractArrowEntity arrow = drawAndLoose(scene, 1).get(0);
        assertFlewTowardMinusX(arrow, 3.0D);
        // Gandiva's arrow carries func_70242_d of 3.0 and knockback 1, where Kaundinya's keeps 2.0
        // and 0.
        assertEquals(3.0D, arrow.func_70242_d());
        assertEquals(1, arrow.getKnockbackStrength());
        assertTrue(arrow.getIsCritical());
        assertEquals(AbstractArrowEntity.PickupStatus.ALLOWED, arrow.field_70251_a);
        // One shot costs one point of durability and one arrow, so the 64 arrows from giveArrows
        // drop to 63.
        assertEquals(1, scene.stack.getDamage());
        assertEquals(63, arrows.func_190916_E());
    }

    @Test
    void gandivaNeedsAnArrowOrCreativeAndShootsNothingOnAShortDraw() {
        Scene scene = new Scene(ModItems.GANDIVA_BOW);
        // With no arrow and no creative mode the click fails. Setting field_75098_d on
        // field_71075_bZ is what lets the next click start a draw without arrows.
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
        scene.player.field_71075_bZ.field_75098_d = true;
        assertEquals(ActionResultType.CONSUME, scene.rightClick(false).getType());
        // A one-tick draw shoots nothing, so the arrow list is still empty.
        assertTrue(drawAndLoose(scene, 1).isEmpty());
        scene.rightClick(false);
        // A 10-tick draw shoots, but being short of 20 the arrow is not critical. Being fired in
        // creative, it may be picked up only in creative, and the bow takes no damage.
        AbstractArrowEntity arrow = drawAndLoose(scene, 10).get(0);
        assertFalse(arrow.getIsCritical());
        assertEquals(AbstractArrowEntity.PickupStatus.CREATIVE_ONLY, arrow.field_70251_a);
        assertEquals(0, scene.stack.getDamage());
    }

    @Test
    void kaundinyaSneakGivesLuckAndAPlainClickNeedsAnArrow() {
        Scene scene = new Scene(ModItems.KAUNDINYA_BOW);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertEffect(scene.player, LUCK, 600, 2);
        // After the sneak buff, a plain click without arrows fails and starts no use.
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
        assertNull(scene.player.func_184600_cs());
    }

    @Test
    void kaundinyaDrawsOnAPlainClickAndShootsWithoutScalingTheDamage() {
        Scene scene = new Scene(ModItems.KAUNDINYA_BOW);
        ItemStack arrows = scene.giveArrows();
        assertEquals(ActionResultType.CONSUME, scene.rightClick(false).getType());
        scene.tick(19);
        // Kaundinya applies Luck at amplifier 1 during the draw, where Gandiva applies Haste.
        assertEffect(scene.player, LUCK, 20, 1);
        AbstractArrowEntity arrow = drawAndLoose(scene, 1).get(0);
        assertFlewTowardMinusX(arrow, 3.0D);
        // 2.0 is the damage left unscaled. Knockback stays 0, yet the full draw still makes the
        // arrow critical.
        assertEquals(2.0D, arrow.func_70242_d());
        assertEquals(0, arrow.getKnockbackStrength());
        assertTrue(arrow.getIsCritical());
        assertEquals(63, arrows.func_190916_E());
    }

    @Test
    void kodandamShootsAPlainArrowFromABlockClickAndStrengthensTheShooter() {
        Scene scene = new Scene(ModItems.KODANDAM_BOW);
        // Kodandam fires straight from a block click. Without arrows it returns FAIL; with arrows
        // it returns SUCCESS, and the arrow exists with no ticks run.
        assertEquals(ActionResultType.FAIL, scene.rightClickBlock());
        ItemStack arrows = scene.giveArrows();
        scene.look(0, 90);
        assertEquals(ActionResultType.SUCCESS, scene.rightClickBlock());
        AbstractArrowEntity arrow = scene.all(AbstractArrowEntity.class).get(0);
        assertFlewTowardMinusX(arrow, 3.0D);
        assertEquals(3.0D, arrow.func_70242_d());
        // The shooter gains Strength and Speed, both for 200 ticks at amplifier 1.
        assertEffect(scene.player, STRENGTH, 200, 1);
        assertEffect(scene.player, SPEED, 200, 1);
        assertEquals(63, arrows.func_190916_E());
    }

    @Test
    void pinakaShootsAsGandivaWithPierceOne() {
        Scene scene = new Scene(ModItems.PINAKA);
        scene.giveArrows();
        scene.rightClick(false);
        // rightClick already began the use, so drawAndLoose only ticks the 20 and looses. The
        // arrow matches Gandiva's apart from a pierce level of 1.
        AbstractArrowEntity arrow = drawAndLoose(scene, 20).get(0);
        assertFlewTowardMinusX(arrow, 3.0D);
        assertEquals(3.0D, arrow.func_70242_d());
        assertEquals(1, arrow.getKnockbackStrength());
        assertEquals(1, arrow.getPierceLevel());
        assertTrue(arrow.getIsCritical());
        assertEffect(scene.player, HASTE, 20, 1);
    }

    @Test
    void sharangaShootsWithoutGravityAndHealsWhenTheUseFinishes() {
        Scene scene = new Scene(ModItems.SHARANGA_BOW);
        scene.giveArrows();
        scene.look(0, 90);
        // Sharanga also fires from a block click. Its arrow is checked to have gravity turned off.
        assertEquals(ActionResultType.SUCCESS, scene.rightClickBlock());
        AbstractArrowEntity arrow = scene.all(AbstractArrowEntity.class).get(0);
        assertFlewTowardMinusX(arrow, 3.0D);
        assertTrue(arrow.hasNoGravity());
        assertEquals(3.0D, arrow.func_70242_d());
        // func_77654_b is called directly, with the stack, world and player. It must give
        // Regeneration at amplifier 1 for 600 ticks and set the world's lightning flash counter to
        // 40.
        scene.item().func_77654_b(scene.stack, scene.world, scene.player);
        assertEffect(scene.player, REGENERATION, 600, 1);
        assertEquals(40, scene.world.getLightningFlashTicks());
    }

    @Test
    void vijayaSneakBuffsAndAPlainClickNeedsAnArrow() {
        Scene scene = new Scene(ModItems.VIJAYA_BOW);
        // The sneak click gives Speed and Jump Boost, both for 600 ticks at amplifier 2. A
        // following plain click without arrows fails.
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertEffect(scene.player, SPEED, 600, 2);
        assertEffect(scene.player, JUMP_BOOST, 600, 2);
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
        assertNull(scene.player.func_184600_cs());
    }

    @Test
    void vijayaDrawsOnAPlainClickAndShootsAPiercingArrowBurningWhenSneaking() {
        Scene scene = new Scene(ModItems.VIJAYA_BOW);
        scene.giveArrows();
        assertEquals(ActionResultType.CONSUME, scene.rightClick(false).getType());
        // One tick into the draw, Speed for 20 ticks at amplifier 1 is already on. Sneaking is
        // then switched on mid-draw, and 19 more ticks complete the 20. The arrow comes out with
        // pierce 5, knockback 1 and 2000 fire ticks.
        scene.tick(1);
        assertEffect(scene.player, SPEED, 20, 1);
        scene.player.setSneaking(true);
        AbstractArrowEntity arrow = drawAndLoose(scene, 19).get(0);
        assertFlewTowardMinusX(arrow, 3.0D);
        assertEquals(3.0D, arrow.func_70242_d());
        assertEquals(1, arrow.getKnockbackStrength());
        assertEquals(5, arrow.getPierceLevel());
        assertEquals(2000, arrow.getFireTicks());
        assertTrue(arrow.getIsCritical());
    }
}
