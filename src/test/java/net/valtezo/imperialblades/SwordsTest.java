/*
 * Tests each sword's abilities through Scene, in the ways the host triggers them. The triggers are
 * ticks while held, right clicks with and without sneaking, attacks through
 * attackTargetEntityWithCurrentItem or a direct func_77644_a call, swings, and being hurt.
 * Outcomes are read from golem health falling from 100, effects through assertEffect, chat lines
 * in order, particles and sounds the world records, spawned entities, and coolingDown. Where an
 * ability rolls a chance, the player's Random is seeded so the roll lands the same way on every
 * run. Otherwise the test retries until the outcome shows.
 */
package net.valtezo.imperialblades;

import static net.valtezo.imperialblades.Scene.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import net.valtezo.imperialblades.entities.EntityDragonAlly;
import net.valtezo.imperialblades.entities.EntityEmeraldBolt;
import net.valtezo.imperialblades.entities.ModEntities;
import net.valtezo.imperialblades.item.ModItems;
import net.valtezo.imperialblades.item.custom.TimeStopper;
import org.junit.jupiter.api.Test;

/** Each sword's abilities, as the host calls them. */
class SwordsTest {

    /**
     * The golem stands at y=0 beside the player. Iron golems start at 100 health, so the damage
     * dealt is 100 minus the health read.
     */
    private static IronGolemEntity golem(Scene scene, double x, double z) {
        return scene.spawn(EntityType.field_200757_aw, x, 0, z);
    }

    @Test
    void excaliburHeldGivesKingsAuthority() {
        Scene scene = new Scene(ModItems.EXCALIBUR);
        // One tick is enough for the held effects, each for 200 ticks at amplifier 1.
        scene.tick(1);
        assertEffect(scene.player, STRENGTH, 200, 1);
        assertEffect(scene.player, RESISTANCE, 200, 1);
        assertEffect(scene.player, REGENERATION, 200, 1);
    }

    @Test
    void excaliburTheKingThenFailsWhileCoolingDown() {
        Scene scene = new Scene(ModItems.EXCALIBUR);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(false).getType());
        // The King applies 17 effects at once; only Regeneration at amplifier 10 and Absorption at
        // amplifier 4, both for 1200 ticks, are checked.
        assertEquals(17, scene.player.getActivePotionEffects().size());
        assertEffect(scene.player, REGENERATION, 1200, 10);
        assertEffect(scene.player, ABSORPTION, 1200, 4);
        assertEquals(Collections.singletonList("The King activated!"), scene.player.getChat());
        // After 4799 ticks even a sneak click fails, and after the 4800th a plain click works
        // again. The sneak and plain clicks therefore share one 4800-tick cooldown.
        scene.tick(4799);
        assertEquals(ActionResultType.FAIL, scene.rightClick(true).getType());
        scene.tick(1);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(false).getType());
    }

    @Test
    void excaliburSneakTogglesRain() {
        Scene scene = new Scene(ModItems.EXCALIBUR);
        // The first sneak click starts rain and the second stops it, still answering SUCCESS, so
        // the toggle sets no cooldown. Each toggle adds one chat line.
        scene.rightClick(true);
        assertTrue(scene.world.func_72896_J());
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertFalse(scene.world.func_72896_J());
        assertEquals(2, scene.player.getChat().size());
    }

    @Test
    void zulfiqarDivineJudgementStrikesAndPushesOthersAway() {
        Scene scene = new Scene(ModItems.ZULFIQAR);
        // The golem at x=3 takes 15 (100 to 85) and is pushed with motion exactly 3 along x, away
        // from the player. The user keeps 20 health and the item goes on cooldown.
        IronGolemEntity golem = golem(scene, 3, 0);
        scene.rightClick(true);
        assertEquals(85.0F, golem.func_110143_aJ());
        assertEquals(3.0D, golem.getMotion().field_72450_a, 1.0E-9);
        assertEquals(20.0F, scene.player.func_110143_aJ());
        assertEquals(Collections.singletonList("Divine Judgement activated!"), scene.player.getChat());
        assertTrue(scene.coolingDown());
    }

    @Test
    void zulfiqarShieldOfFaithCoversPlayersNotMonsters() {
        Scene scene = new Scene(ModItems.ZULFIQAR);
        ServerPlayerEntity other = scene.otherPlayer(4, 0);
        IronGolemEntity golem = golem(scene, -4, 0);
        EntityDragonAlly dragon = new EntityDragonAlly(scene.world);
        dragon.func_70107_b(0, 0, 6);
        scene.world.func_217376_c(dragon);
        // The shield reaches the user and the player 4 blocks away, but neither the golem at x=-4
        // nor the ally dragon at z=6. Non-player living things are left out.
        scene.rightClick(false);
        for (LivingEntity shielded : Arrays.asList(scene.player, other)) {
            assertEffect(shielded, RESISTANCE, 600, 2);
            assertEffect(shielded, ABSORPTION, 600, 2);
        }
        assertNull(golem.getActivePotionEffect(RESISTANCE));
        assertNull(dragon.getActivePotionEffect(RESISTANCE));
    }

    @Test
    void zulfiqarSelectedEveryTwentyTicks() {
        Scene scene = new Scene(ModItems.ZULFIQAR);
        // The held effect comes every 20th tick: nothing after 19 ticks, then Resistance for 20
        // ticks at amplifier 2 on the 20th. Exhaustion is pushed to -0.2 at the same time.
        scene.tick(19);
        assertNull(scene.player.getActivePotionEffect(RESISTANCE));
        scene.tick(1);
        assertEffect(scene.player, RESISTANCE, 20, 2);
        assertEquals(-0.2F, scene.player.func_71024_bL().getExhaustion(), 1.0E-6);
    }

    @Test
    void muramasaFrenzyOnEveryHitAndBloodlustOnAKill() {
        Scene scene = new Scene(ModItems.MURAMASA);
        IronGolemEntity golem = golem(scene, 1, 0);
        // One hit takes the golem from 100 to 29 and triggers Frenzy: Strength and Regeneration
        // for 400 ticks on the user and Instant Damage on the golem. Haste is still absent because
        // the golem survived.
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEquals(29.0F, golem.func_110143_aJ());
        assertEquals(Collections.singletonList("Muramasa's Frenzy activated!"), scene.player.getChat());
        assertEffect(scene.player, STRENGTH, 400, 1);
        assertEffect(scene.player, REGENERATION, 400, 2);
        assertEffect(golem, INSTANT_DAMAGE, 60, 0);
        assertNull(scene.player.getActivePotionEffect(HASTE));
        // Ten ticks pass before each repeat attack here and in the other hit tests. The second hit
        // kills the golem, puts Bloodlust as the third chat line, and leaves Strength reading 100
        // ticks at amplifier 1.
        scene.tick(10);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEquals("Bloodlust activated!", scene.player.getChat().get(2));
        assertEffect(scene.player, HASTE, 100, 1);
        assertEffect(scene.player, STRENGTH, 100, 1);
    }

    @Test
    void harpePoisonsOnThirtyPercentOfHitsAndLongerBelowFiveHealth() {
        Scene scene = new Scene(ModItems.HARPE);
        IronGolemEntity golem = golem(scene, 1, 0);
        // Seed 0 gives a roll that misses the 30% chance and seed 31337 one that hits. The seed is
        // set right before each attack so earlier draws cannot shift the roll.
        scene.player.setRNG(new Random(0));
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertNull(golem.getActivePotionEffect(POISON));
        scene.tick(10);
        scene.player.setRNG(new Random(31337));
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEffect(golem, POISON, 200, 1);
        // At 4 health, below 5, the same seeded hit gives Poison for 1200 ticks instead of 200,
        // with the second message. The golem is set back to 100 before the hit.
        scene.player.func_70606_j(4.0F);
        golem.func_70606_j(100.0F);
        scene.tick(10);
        scene.player.setRNG(new Random(31337));
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEffect(golem, POISON, 1200, 1);
        assertEquals(Arrays.asList("Serpent's Bite activated!", "Serpent King's Bite activated!"), scene.player.getChat());
    }

    @Test
    void harpeSwiftStrikeCoolsDownForEightHundredTicks() {
        Scene scene = new Scene(ModItems.HARPE);
        scene.rightClick(false);
        assertEffect(scene.player, SPEED, 400, 2);
        assertEffect(scene.player, JUMP_BOOST, 400, 1);
        // After 799 ticks the click is refused and adds no chat line; after the 800th it works
        // again.
        scene.tick(799);
        scene.rightClick(false);
        assertEquals(1, scene.player.getChat().size());
        scene.tick(1);
        scene.rightClick(false);
        assertEquals(2, scene.player.getChat().size());
    }

    @Test
    void thuanThienHeldGivesLuck() {
        Scene scene = new Scene(ModItems.THUAN_THIEN);
        scene.tick(1);
        assertEffect(scene.player, LUCK, 200, 1);
    }

    @Test
    void thuanThienDragonsRoarFallsOffWithDistance() {
        Scene scene = new Scene(ModItems.THUAN_THIEN);
        // A golem 4 blocks away along +z takes 7 (100 to 93), is pushed with motion 5 along z, and
        // gets Blindness, Slowness at amplifier 10 and a 20-tick Levitation.
        IronGolemEntity golem = golem(scene, 0, 4);
        scene.rightClick(true);
        assertEquals(93.0F, golem.func_110143_aJ());
        assertEffect(golem, BLINDNESS, 100, 0);
        assertEffect(golem, SLOWNESS, 100, 10);
        assertEffect(golem, LEVITATION, 20, 0);
        assertEquals(5.0D, golem.getMotion().field_72449_c, 1.0E-9);
        assertEquals(Collections.singletonList("Dragon's Roar activated!"), scene.player.getChat());
    }

    @Test
    void thuanThienHeavenlyGraceGrantsFlightThenRevokesIt() {
        Scene scene = new Scene(ModItems.THUAN_THIEN);
        // The user gets Levitation for 600 ticks and Slow Falling for 1200, then cools down. A
        // survival player ends with neither field_75101_c nor field_75100_b set.
        scene.rightClick(false);
        assertEffect(scene.player, LEVITATION, 600, 0);
        assertEffect(scene.player, SLOW_FALLING, 1200, 10);
        assertFalse(scene.player.field_71075_bZ.field_75101_c || scene.player.field_71075_bZ.field_75100_b);
        assertTrue(scene.coolingDown());
        // A creative player who already had field_75101_c still has it after the same click.
        Scene creative = new Scene(ModItems.THUAN_THIEN);
        creative.player.field_71075_bZ.field_75098_d = true;
        creative.player.field_71075_bZ.field_75101_c = true;
        creative.rightClick(false);
        assertTrue(creative.player.field_71075_bZ.field_75101_c);
    }

    @Test
    void durandalHeldGivesKnightsValor() {
        Scene scene = new Scene(ModItems.DURANDAL);
        // The held effects run for 1200 ticks, longer than most swords' 200.
        scene.tick(1);
        assertEffect(scene.player, RESISTANCE, 1200, 1);
        assertEffect(scene.player, FIRE_RESISTANCE, 1200, 0);
    }

    @Test
    void durandalSacredStrikeHitsEveryOtherInTheBox() {
        Scene scene = new Scene(ModItems.DURANDAL);
        // The golem at (5,0) and the player at (-5,5) both fall in the box. The golem loses 8 (to
        // 92) and gets Weakness; the player loses 8 (20 to 12). The user is spared, and 200
        // particles of one type are recorded.
        IronGolemEntity golem = golem(scene, 5, 0);
        ServerPlayerEntity other = scene.otherPlayer(-5, 5);
        scene.rightClick(true);
        assertEquals(92.0F, golem.func_110143_aJ());
        assertEquals(12.0F, other.func_110143_aJ());
        assertEffect(golem, WEAKNESS, 200, 0);
        assertEquals(200, Collections.frequency(scene.world.getParticles(), ParticleTypes.field_197624_q));
        assertEquals(20.0F, scene.player.func_110143_aJ());
    }

    @Test
    void durandalFortressGuard() {
        Scene scene = new Scene(ModItems.DURANDAL);
        // Fortress Guard gives Absorption for 200 ticks at amplifier 1 and records 100 particles
        // of its type.
        scene.rightClick(false);
        assertEffect(scene.player, ABSORPTION, 200, 1);
        assertEquals(100, Collections.frequency(scene.world.getParticles(), ParticleTypes.field_197622_o));
        assertEquals(Collections.singletonList("Fortress Guard activated!"), scene.player.getChat());
    }

    @Test
    void grassCuttingSwordNaturesFuryAlongTheLookLine() {
        Scene scene = new Scene(ModItems.GRASS_CUTTING_SWORD);
        // Yaw -90 looks along +x. The golem 30 blocks ahead takes 8 and is lifted; the one 10
        // blocks to the side is untouched.
        scene.look(0, -90);
        IronGolemEntity ahead = golem(scene, 30, 0);
        IronGolemEntity aside = golem(scene, 0, 10);
        scene.rightClick(false);
        assertEquals(92.0F, ahead.func_110143_aJ());
        assertEffect(ahead, LEVITATION, 200, 1);
        assertEquals(100.0F, aside.func_110143_aJ());
        Scene diagonal = new Scene(ModItems.GRASS_CUTTING_SWORD);
        // Yaw 45 looks toward -x,+z, so (-10,10) lies on the line and (-20,5) does not.
        diagonal.look(0, 45);
        IronGolemEntity onTheLine = golem(diagonal, -10, 10);
        IronGolemEntity offTheLine = golem(diagonal, -20, 5);
        diagonal.rightClick(false);
        assertEquals(92.0F, onTheLine.func_110143_aJ());
        assertEquals(100.0F, offTheLine.func_110143_aJ());
    }

    @Test
    void grassCuttingSwordDruidsBlessingOnlyOnGrass() {
        Scene scene = new Scene(ModItems.GRASS_CUTTING_SWORD);
        IronGolemEntity golem = golem(scene, 1, 0);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertTrue(scene.player.getChat().isEmpty());
        // Grass is placed under the player at y=-1. The first hit, made before the grass existed,
        // sent no message.
        scene.world.setBlockState(new BlockPos(0, -1, 0), Blocks.field_196658_i.getDefaultState());
        scene.tick(10);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEquals(Collections.singletonList("Druid's Blessing activated!"), scene.player.getChat());
        assertEffect(scene.player, SPEED, 100, 1);
        assertEffect(scene.player, JUMP_BOOST, 100, 1);
        assertEffect(scene.player, REGENERATION, 200, 1);
        assertEffect(scene.player, RESISTANCE, 200, 1);
    }

    @Test
    void coladaSetsThePlayersTargetOnFire() {
        Scene scene = new Scene(ModItems.COLADA);
        IronGolemEntity golem = golem(scene, 1, 0);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        // A hit sets the target burning for 200 ticks.
        assertEquals(200, golem.getFireTicks());
        assertEquals(Collections.singletonList("Fiery Wrath activated!"), scene.player.getChat());
    }

    @Test
    void tizonaBurnsAndConquersALargeTargetWithColadaInTheOffHand() {
        Scene scene = new Scene(ModItems.TIZONA);
        // With Colada in the off hand and the golem lowered to 10 health, one hit sets it burning.
        // It also sends both messages and gives the user Resistance for 1200 ticks at amplifier 10
        // and Strength for 40 ticks.
        scene.player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.COLADA.get()));
        IronGolemEntity golem = golem(scene, 1, 0);
        golem.func_70606_j(10.0F);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEquals(200, golem.getFireTicks());
        assertEquals(Arrays.asList("Fiery Wrath activated!", "Conqueror's Spirit activated!"), scene.player.getChat());
        assertEffect(scene.player, RESISTANCE, 1200, 10);
        assertEffect(scene.player, STRENGTH, 40, 1);
        IronGolemEntity wielder = golem(scene, 2, 0);
        golem.func_70606_j(0.0F);
        // func_77644_a is called with another golem as the wielder and the target at 0 health.
        // That golem must get no Resistance.
        scene.item().func_77644_a(scene.stack, golem, wielder);
        assertNull(wielder.getActivePotionEffect(RESISTANCE));
    }

    @Test
    void tizonaLendsAColadaForTwoThousandFourHundredTicks() {
        Scene scene = new Scene(ModItems.TIZONA);
        // Dual Strike puts a Colada in slot 1. It is still there after 2400 ticks and gone after
        // 2401, with the expiry message as the third chat line.
        scene.rightClick(false);
        assertEquals(Arrays.asList("Dual Strike activated!", "You have received a Colada!"), scene.player.getChat());
        assertSame(ModItems.COLADA.get(), scene.player.field_71071_by.func_70301_a(1).func_77973_b());
        scene.tick(2400);
        assertSame(ModItems.COLADA.get(), scene.player.field_71071_by.func_70301_a(1).func_77973_b());
        scene.tick(1);
        assertTrue(scene.player.field_71071_by.func_70301_a(1).func_190926_b());
        assertEquals("Your Colada has expired!", scene.player.getChat().get(2));
    }

    @Test
    void tizonaSaysWhenTheInventoryIsFull() {
        Scene scene = new Scene(ModItems.TIZONA);
        // With slots 1 to 35 full, the click reports a full inventory after the Dual Strike line.
        scene.fillInventory();
        scene.rightClick(false);
        assertEquals(Arrays.asList("Dual Strike activated!", "Your inventory is full!"), scene.player.getChat());
    }

    @Test
    void joanOfArcMartyrsShieldPaysTenHealthAndSharesTheCooldown() {
        Scene scene = new Scene(ModItems.JOAN_OF_ARC_SWORD);
        ServerPlayerEntity other = scene.otherPlayer(3, 0);
        // Martyr's Shield costs the user 10 of 20 health. The user gets Resistance and Absorption
        // for 300 ticks at amplifier 0; the player 3 blocks away gets them for 600 ticks at higher
        // amplifiers.
        scene.rightClick(true);
        assertEquals(10.0F, scene.player.func_110143_aJ());
        assertEffect(scene.player, RESISTANCE, 300, 0);
        assertEffect(scene.player, ABSORPTION, 300, 0);
        assertEffect(other, RESISTANCE, 600, 2);
        assertEffect(other, ABSORPTION, 600, 1);
        // A plain click right after fails, so both clicks share the cooldown.
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
        scene.tick(1200);
        // After 1200 ticks the tracker reports no cooldown, yet the sneak click still fails.
        // Health stays at 10, and only one chat line exists.
        assertEquals(ActionResultType.FAIL, scene.rightClick(true).getType());
        assertFalse(scene.coolingDown());
        assertEquals(Collections.singletonList("Martyr's Shield activated!"), scene.player.getChat());
        assertEquals(10.0F, scene.player.func_110143_aJ());
    }

    @Test
    void joanOfArcDivineInspirationAndHeldRegeneration() {
        Scene scene = new Scene(ModItems.JOAN_OF_ARC_SWORD);
        ServerPlayerEntity other = scene.otherPlayer(3, 0);
        // The user gets Strength and Speed for 400 ticks at amplifier 1; the nearby player gets
        // 600 ticks at amplifier 2.
        scene.rightClick(false);
        assertEffect(scene.player, STRENGTH, 400, 1);
        assertEffect(scene.player, SPEED, 400, 1);
        assertEffect(other, STRENGTH, 600, 2);
        assertEffect(other, SPEED, 600, 2);
        scene.tick(1);
        assertEffect(scene.player, REGENERATION, 1200, 0);
        // Held Regeneration for 1200 ticks is applied on the first tick. The same EffectInstance
        // is still there a tick later, so it is not replaced every tick.
        EffectInstance regeneration = scene.player.getActivePotionEffect(REGENERATION);
        scene.tick(1);
        assertSame(regeneration, scene.player.getActivePotionEffect(REGENERATION));
    }

    @Test
    void joyeuseRoyalGuardSendsAGolemAtTheAttacker() {
        Scene scene = new Scene(ModItems.JOYEUSE);
        ServerPlayerEntity attacker = scene.otherPlayer(3, 0);
        // Being hurt by the attacker comes first. The sneak click then spawns an iron golem at the
        // player's position with that attacker as its target.
        scene.player.func_70097_a(DamageSource.func_76365_a(attacker), 1.0F);
        scene.rightClick(true);
        IronGolemEntity golem = scene.all(IronGolemEntity.class).get(0);
        assertSame(attacker, golem.getAttackTarget());
        assertEquals(scene.player.func_213303_ch().toString(), golem.func_213303_ch().toString());
        assertEquals(Collections.singletonList("Royal Guard activated!"), scene.player.getChat());
    }

    @Test
    void joyeuseDazzlingStrikeBlindsWhatIsAhead() {
        Scene scene = new Scene(ModItems.JOYEUSE);
        // Yaw -90 looks along +x. The golem 5 blocks ahead is blinded and slowed; the one 6 blocks
        // behind is not.
        scene.look(0, -90);
        IronGolemEntity ahead = golem(scene, 5, 0);
        IronGolemEntity behind = golem(scene, -6, 0);
        scene.rightClick(false);
        assertEquals(Collections.singletonList("Dazzling Strike activated!"), scene.player.getChat());
        assertEffect(ahead, BLINDNESS, 100, 0);
        assertEffect(ahead, SLOWNESS, 200, 2);
        assertNull(behind.getActivePotionEffect(BLINDNESS));
    }

    @Test
    void joyeuseNobleResilienceAtThreeHealthOrLess() {
        Scene scene = new Scene(ModItems.JOYEUSE);
        IronGolemEntity golem = golem(scene, 1, 0);
        // At 4 health a hit does nothing extra. At 3 it heals, buffs, leaves the golem at 38 and
        // starts the cooldown, so the limit is 3 or less.
        scene.player.func_70606_j(4.0F);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertTrue(scene.player.getChat().isEmpty());
        scene.player.func_70606_j(3.0F);
        scene.tick(10);
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEquals(Collections.singletonList("Noble Resilience activated!"), scene.player.getChat());
        assertEffect(scene.player, INSTANT_HEALTH, 1, 0);
        assertEffect(scene.player, RESISTANCE, 400, 1);
        assertEffect(scene.player, REGENERATION, 400, 1);
        assertEquals(38.0F, golem.func_110143_aJ());
        assertTrue(scene.coolingDown());
    }

    @Test
    void asiHeldAndCosmicBalanceThenFailsWhileCoolingDown() {
        Scene scene = new Scene(ModItems.ASI);
        scene.tick(1);
        assertEffect(scene.player, RESISTANCE, 200, 1);
        assertEffect(scene.player, STRENGTH, 200, 0);
        // The sneak click gives four effects for 600 ticks and records one sound. The plain click
        // after it fails, so both share the cooldown.
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertEffect(scene.player, HERO_OF_THE_VILLAGE, 600, 10);
        assertEffect(scene.player, REGENERATION, 600, 10);
        assertEffect(scene.player, RESISTANCE, 600, 10);
        assertEffect(scene.player, STRENGTH, 600, 2);
        assertEquals(Collections.singletonList(SoundEvents.field_187802_ec), scene.world.getSounds());
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
    }

    @Test
    void asiDivineBlessingReachesEveryPlayerInTheBox() {
        Scene scene = new Scene(ModItems.ASI);
        // The player at (3,3) is inside the box and the one at (8,0) is outside. The user's chat
        // gets two lines for the two players reached.
        ServerPlayerEntity other = scene.otherPlayer(3, 3);
        ServerPlayerEntity far = scene.otherPlayer(8, 0);
        scene.rightClick(false);
        for (ServerPlayerEntity blessed : Arrays.asList(scene.player, other)) {
            assertEffect(blessed, REGENERATION, 200, 1);
            assertEffect(blessed, STRENGTH, 200, 1);
            assertEffect(blessed, RESISTANCE, 200, 1);
        }
        assertNull(far.getActivePotionEffect(REGENERATION));
        assertEquals(Arrays.asList("Divine Blessing activated!", "Divine Blessing activated!"), scene.player.getChat());
    }

    @Test
    void caladbolgBlessingWithTheNormalCooldown() {
        Scene scene = new Scene(ModItems.CALADBOLG);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertEquals(Collections.singletonList("Tuatha D\u00e9 Danann's Blessing activated!"), scene.player.getChat());
        assertEffect(scene.player, HEALTH_BOOST, 600, 2);
        assertEffect(scene.player, REGENERATION, 600, 1);
        assertEffect(scene.player, STRENGTH, 600, 2);
        // The cooldown is 600 ticks: a click fails after 599 and succeeds after 600.
        scene.tick(599);
        assertEquals(ActionResultType.FAIL, scene.rightClick(true).getType());
        scene.tick(1);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
    }

    @Test
    void caladbolgStormbringerStrikesWhereTheLookMeetsABlockWithNoCooldownAtSixHealth() {
        Scene scene = new Scene(ModItems.CALADBOLG);
        // A grass block at (0,1,5) lies on the default +z look. The bolt lands at that block's x
        // and z plus 0.5 and its own y. At 6 health no cooldown is set.
        scene.world.setBlockState(new BlockPos(0, 1, 5), Blocks.field_196658_i.getDefaultState());
        scene.player.func_70606_j(6.0F);
        scene.rightClick(false);
        LightningBoltEntity bolt = scene.all(LightningBoltEntity.class).get(0);
        assertEquals("(0.5, 1.0, 5.5)", bolt.func_213303_ch().toString());
        assertEquals(Collections.singletonList("Stormbringer activated!"), scene.player.getChat());
        assertFalse(scene.coolingDown());
    }

    @Test
    void caladbolgWaveOfAnnihilationHitsOnlyAheadTowardMinusX() {
        Scene scene = new Scene(ModItems.CALADBOLG);
        // Yaw 90 looks along -x. The swing takes 10 from the golem ahead at x=-3 and spares the
        // one behind.
        scene.look(0, 90);
        IronGolemEntity ahead = golem(scene, -3, 0);
        IronGolemEntity behind = golem(scene, 3, 0);
        scene.swing();
        assertEquals(90.0F, ahead.func_110143_aJ());
        assertEquals(100.0F, behind.func_110143_aJ());
        assertEquals(Collections.singletonList("Wave of Annihilation activated!"), scene.player.getChat());
    }

    @Test
    void chandrahasAtNightBlessesAndFuriesWithAPass() {
        Scene scene = new Scene(ModItems.CHANDRAHAS);
        // Day time 18000 counts as night here. One tick gives the held Speed and Invisibility, and
        // the click answers PASS while still applying Shiva's Fury.
        scene.world.setDayTime(18000);
        scene.tick(1);
        assertEffect(scene.player, SPEED, 200, 2);
        assertEffect(scene.player, INVISIBILITY, 200, 0);
        assertEquals(ActionResultType.PASS, scene.rightClick(false).getType());
        assertEffect(scene.player, HASTE, 600, 2);
        assertEffect(scene.player, STRENGTH, 600, 2);
        assertEquals(Arrays.asList("Lunar Blessing activated!", "Shiva's Fury activated!"), scene.player.getChat());
    }

    @Test
    void chandrahasByDayStillCostsTheCooldown() {
        Scene scene = new Scene(ModItems.CHANDRAHAS);
        scene.world.setDayTime(1000);
        scene.tick(1);
        // At day time 1000 the click adds no message or Haste but still starts the cooldown.
        scene.rightClick(false);
        assertTrue(scene.player.getChat().isEmpty());
        assertNull(scene.player.getActivePotionEffect(HASTE));
        assertTrue(scene.coolingDown());
    }

    @Test
    void chandrahasMoonlitSlashHitsOnlyAheadTowardMinusZ() {
        Scene scene = new Scene(ModItems.CHANDRAHAS);
        // Yaw 180 looks along -z. The swing takes 2 from the golem 5 blocks ahead and spares the
        // one behind.
        scene.look(0, 180);
        IronGolemEntity ahead = golem(scene, 0, -5);
        IronGolemEntity behind = golem(scene, 0, 5);
        scene.swing();
        assertEquals(98.0F, ahead.func_110143_aJ());
        assertEquals(100.0F, behind.func_110143_aJ());
    }

    @Test
    void dainsleifCursedBladeAndDreadfulCurse() {
        Scene scene = new Scene(ModItems.DAINSLEIF);
        IronGolemEntity golem = golem(scene, 1, 0);
        // At 10 health with the seeded roll, the hit takes the golem to 84 and heals the user by 2
        // to 12. It also applies Slowness and Weakness for 200 ticks.
        scene.player.func_70606_j(10.0F);
        scene.player.setRNG(new Random(31337));
        scene.player.attackTargetEntityWithCurrentItem(golem);
        assertEquals(84.0F, golem.func_110143_aJ());
        assertEquals(12.0F, scene.player.func_110143_aJ());
        assertEffect(golem, SLOWNESS, 200, 1);
        assertEffect(golem, WEAKNESS, 200, 0);
        assertEquals(Arrays.asList("Cursed Blade activated!", "Dreadful Curse activated!"), scene.player.getChat());
    }

    @Test
    void dainsleifBerserkersWrathPassesThenFailsWhileCoolingDown() {
        Scene scene = new Scene(ModItems.DAINSLEIF);
        // Berserker's Wrath answers PASS yet gives its effects. After 2399 ticks a click still
        // fails.
        assertEquals(ActionResultType.PASS, scene.rightClick(false).getType());
        assertEffect(scene.player, STRENGTH, 1200, 5);
        assertEffect(scene.player, SLOWNESS, 1400, 1);
        scene.tick(2399);
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
    }

    @Test
    void ganJiangUnyieldingStrikeEmptiesTheTargetsMainHand() {
        Scene scene = new Scene(ModItems.GAN_JIANG);
        IronGolemEntity golem = golem(scene, 1, 0);
        golem.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        // The disarm is random and unseeded, so up to 200 direct func_77644_a calls are made,
        // stopping at the first chat line.
        for (int hit = 0; hit < 200 && scene.player.getChat().isEmpty(); hit++) {
            scene.item().func_77644_a(scene.stack, golem, scene.player);
        }
        assertEquals(Collections.singletonList("Unyielding Strike activated!"), scene.player.getChat());
        assertTrue(golem.func_184614_ca().func_190926_b());
    }

    @Test
    void ganJiangForgemastersGraceDropsTheOreAFullInventoryCannotHold() {
        // The ore drop is also random, so up to 50 fresh scenes are tried. A full inventory makes
        // any ore appear as an ItemEntity: 1 to 3 of one of the four listed items.
        for (int attempt = 0; attempt < 50; attempt++) {
            Scene scene = new Scene(ModItems.GAN_JIANG);
            scene.fillInventory();
            assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
            if (!scene.all(ItemEntity.class).isEmpty()) {
                ItemStack ore = scene.all(ItemEntity.class).get(0).getItem();
                assertTrue(Arrays.asList(Items.field_151044_h, Items.field_151042_j, Items.field_151043_k, Items.field_151045_i).contains(ore.func_77973_b()));
                assertTrue(ore.func_190916_E() >= 1 && ore.func_190916_E() <= 3);
                return;
            }
        }
        fail("no ore was dropped in 50 tries");
    }

    @Test
    void ganJiangDragonsFlameBurnsOthersNearby() {
        Scene scene = new Scene(ModItems.GAN_JIANG);
        // Only the golem 3 blocks away burns, for 100 ticks. The one 9 blocks away and the user
        // stay unlit.
        IronGolemEntity near = golem(scene, 3, 0);
        IronGolemEntity far = golem(scene, 9, 0);
        scene.rightClick(false);
        assertEquals(100, near.getFireTicks());
        assertEquals(0, far.getFireTicks());
        assertEquals(0, scene.player.getFireTicks());
    }

    @Test
    void gramrSlaysDragonsAndSometimesFreezes() {
        Scene scene = new Scene(ModItems.GRAMR);
        EnderDragonEntity dragon = scene.spawn(EntityType.field_200802_p, 0, 0, 10);
        scene.player.setRNG(new Random(31337));
        // The hit targets dragon.field_70986_h, and the damage lands on the dragon itself: 200
        // health less 47 leaves 153. The seeded roll adds Frostbite's Slowness and Weakness.
        scene.player.attackTargetEntityWithCurrentItem(dragon.field_70986_h);
        assertEquals(153.0F, dragon.func_110143_aJ());
        assertEffect(dragon, SLOWNESS, 200, 5);
        assertEffect(dragon, WEAKNESS, 200, 2);
        assertEquals(Arrays.asList("Dragon Slayer activated!", "Frostbite activated!"), scene.player.getChat());
    }

    @Test
    void gramrValhallasFury() {
        Scene scene = new Scene(ModItems.GRAMR);
        // Valhalla's Fury on sneak gives three effects for 600 ticks; a plain click after it fails
        // on the shared cooldown.
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(true).getType());
        assertEffect(scene.player, STRENGTH, 600, 2);
        assertEffect(scene.player, SPEED, 600, 1);
        assertEffect(scene.player, HASTE, 600, 1);
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
    }

    @Test
    void gramrDragonKingSummonsAnAllyOneBlockAbove() {
        Scene scene = new Scene(ModItems.GRAMR);
        // With the player at (2.5,64,-1.5), the ally appears at (2.0,65.0,-2.0): x and z rounded
        // down to whole blocks, y one above.
        scene.player.func_70107_b(2.5, 64, -1.5);
        scene.rightClick(false);
        EntityDragonAlly ally = scene.all(EntityDragonAlly.class).get(0);
        assertSame(ModEntities.ALLY_DRAGON.get(), ally.getType());
        assertEquals("(2.0, 65.0, -2.0)", ally.func_213303_ch().toString());
        assertEffect(scene.player, RESISTANCE, 200, 10);
        assertEffect(scene.player, ABSORPTION, 200, 10);
        assertEffect(scene.player, SLOW_FALLING, 400, 10);
        assertEquals(Collections.singletonList("Dragon King activated!"), scene.player.getChat());
    }

    @Test
    void kladenetsHeldAndThunderousEchoTowardMinusX() {
        Scene scene = new Scene(ModItems.KLADENETS);
        scene.tick(1);
        assertEffect(scene.player, RESISTANCE, 200, 1);
        assertEffect(scene.player, FIRE_RESISTANCE, 200, 0);
        // Yaw 90 looks along -x. The swing takes 3 from the golem 5 blocks ahead and lifts it at
        // amplifier 10, sparing the one behind.
        scene.look(0, 90);
        IronGolemEntity ahead = golem(scene, -5, 0);
        IronGolemEntity behind = golem(scene, 5, 0);
        scene.swing();
        assertEquals(97.0F, ahead.func_110143_aJ());
        assertEffect(ahead, LEVITATION, 20, 10);
        assertEquals(100.0F, behind.func_110143_aJ());
    }

    @Test
    void kladenetsSlavicSpiritAndFrostBarrierShareACooldown() {
        Scene scene = new Scene(ModItems.KLADENETS);
        // Slavic Spirit on sneak starts a cooldown that also blocks the plain click; after 1200
        // ticks the plain click gives Frost Barrier.
        scene.rightClick(true);
        assertEffect(scene.player, ABSORPTION, 600, 2);
        assertEffect(scene.player, REGENERATION, 600, 1);
        assertEquals(ActionResultType.FAIL, scene.rightClick(false).getType());
        scene.tick(1200);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(false).getType());
        assertEffect(scene.player, RESISTANCE, 200, 3);
        assertEffect(scene.player, SLOWNESS, 200, 1);
        assertEquals(Arrays.asList("Slavic Spirit activated!", "Frost Barrier activated!"), scene.player.getChat());
    }

    @Test
    void nandakaHeldGivesLuckAndSuryasRadianceHitsEachOther() {
        Scene scene = new Scene(ModItems.NANDAKA);
        // Held Luck at amplifier 10. The sneak click takes 5 from the golem at x=3 and gives it
        // Blindness and Slowness at amplifier 10.
        scene.tick(1);
        assertEffect(scene.player, LUCK, 200, 10);
        IronGolemEntity golem = golem(scene, 3, 0);
        scene.rightClick(true);
        assertEquals(95.0F, golem.func_110143_aJ());
        assertEffect(golem, BLINDNESS, 100, 10);
        assertEffect(golem, SLOWNESS, 100, 10);
        assertEquals(Collections.singletonList("Surya's Radiance activated!"), scene.player.getChat());
    }

    @Test
    void nandakaVajraStrikeCallsLightningAtTheEndOfTheLook() {
        Scene scene = new Scene(ModItems.NANDAKA);
        IronGolemEntity golem = golem(scene, 3, 0);
        // With the default +z look, lightning lands at (0.5,1.0,20.5), 20 blocks along the look.
        // The golem at x=3 still takes 10 and gets Slowness.
        scene.rightClick(false);
        assertEquals(90.0F, golem.func_110143_aJ());
        assertEffect(golem, SLOWNESS, 200, 10);
        assertEquals("(0.5, 1.0, 20.5)", scene.all(LightningBoltEntity.class).get(0).func_213303_ch().toString());
    }

    @Test
    void shamshirHeldAndSultansWisdom() {
        Scene scene = new Scene(ModItems.SHAMSHIR_E_ZOMORRODNERGAR);
        scene.tick(1);
        assertEffect(scene.player, REGENERATION, 100, 1);
        assertEffect(scene.player, RESISTANCE, 100, 1);
        scene.rightClick(true);
        assertEffect(scene.player, LUCK, 600, 1);
        assertEffect(scene.player, REGENERATION, 600, 2);
        assertEffect(scene.player, NIGHT_VISION, 200, 1);
        assertTrue(scene.coolingDown());
    }

    @Test
    void shamshirEmeraldFlashFliesAlongTheLookAndHitsTheFirstEntity() {
        Scene scene = new Scene(ModItems.SHAMSHIR_E_ZOMORRODNERGAR);
        IronGolemEntity golem = golem(scene, 0, 6);
        scene.rightClick(false);
        EntityEmeraldBolt bolt = scene.all(EntityEmeraldBolt.class).get(0);
        // The bolt starts at eye height, 1.62 as a float widened to double, 2 blocks along +z.
        // Within 10 ticks it reaches the golem at z=6, deals 15 and is gone.
        assertEquals("(0.0, 1.6200000047683716, 2.0)", bolt.func_213303_ch().toString());
        scene.tick(10);
        assertEquals(85.0F, golem.func_110143_aJ());
        assertTrue(scene.all(EntityEmeraldBolt.class).isEmpty());
    }

    @Test
    void timeStopperFlipsTheWorldsFrozenFlagOnTheServer() throws Exception {
        Scene scene = new Scene(ModItems.TIME_STOPPER_SWORD);
        // worldFreezeMap is a static field read by reflection. The first click maps this world to
        // TRUE. After 60 ticks func_185143_a reads 0.99, yet the next click still flips the entry
        // to FALSE.
        Field field = TimeStopper.class.getDeclaredField("worldFreezeMap");
        field.setAccessible(true);
        Map<?, ?> frozen = (Map<?, ?>) field.get(null);
        assertEquals(ActionResultType.SUCCESS, scene.rightClick(false).getType());
        assertEquals(Boolean.TRUE, frozen.get(scene.world));
        scene.tick(60);
        assertEquals(0.99F, scene.player.func_184811_cZ().func_185143_a(scene.item(), 0.0F), 1.0E-6);
        scene.rightClick(false);
        assertEquals(Boolean.FALSE, frozen.get(scene.world));
    }

    @Test
    void plainSwordsTakeTheTierDamageAndSpeedModItemsGives() {
        // CREATIVE_KILLER reports 64 attack damage and the other three 14. All four are netherite
        // tier with attack speed 8.
        assertEquals(64.0F, ((SwordItem) ModItems.CREATIVE_KILLER_SWORD.get()).getAttackDamage());
        for (SwordItem sword : Arrays.asList((SwordItem) ModItems.GHOST_MAKER_SWORD.get(), (SwordItem) ModItems.DIMENSION_SLASHER_SWORD.get(), (SwordItem) ModItems.EVAPORATOR_SWORD.get(), (SwordItem) ModItems.CREATIVE_KILLER_SWORD.get())) {
            assertSame(ItemTier.NETHERITE, sword.getTier());
            assertEquals(8.0F, sword.getAttackSpeed());
            assertTrue(sword.getAttackDamage() == 14.0F || sword == ModItems.CREATIVE_KILLER_SWORD.get());
        }
    }

    /** The attack recharges only at a speed above 0: the base 4 plus the sword's own. */
    @Test
    void everySwordsAttackRecharges() {
        // The check covers every SwordItem in the registry, whichever mod added it, and fails with
        // that item's id.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof SwordItem) {
                assertTrue(4.0F + ((SwordItem) item).getAttackSpeed() > 0.0F, item.getRegistryName().toString());
            }
        }
    }
}
