/*
 * Sword with three abilities that all test and start one cooldown on this item. Use while sneaking
 * spawns an iron golem at the user's position, and a plain use applies two effects to living
 * entities in a box stretched ahead of the user. A left-click on an entity at 3 health or less
 * applies three effects. Because they share one key, firing any of them blocks all three for 1200
 * ticks.
 */
package net.valtezo.imperialblades.item.custom;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Joyeuse extends SwordItem {

    private static final int ABILITY_COOLDOWN_TICKS = 1200; // 1 minute cooldown for royal guard and dazzling strike
    private static final int IRON_GOLEM_DURATION = 600;

    public Joyeuse(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // The sneak test comes after the cooldown test, so during the cooldown neither branch
        // runs.
        if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
            if (player.func_225608_bj_()) { // Shift right-click
                // Royal Guard
                player.func_145747_a(new StringTextComponent("Royal Guard activated!"), player.func_110124_au());
                summonIronGolem(player);
            } else {
                // Dazzling Strike
                player.func_145747_a(new StringTextComponent("Dazzling Strike activated!"), player.func_110124_au());
                applyDazzlingStrike(player);
            }
            // The cooldown is set even if the golem fails to spawn.
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        }
        return super.func_77659_a(world, player, hand);
    }
    private void summonIronGolem(PlayerEntity player) {
        World world = player.field_70170_p;
        if (!world.field_72995_K) {
            IronGolemEntity ironGolem = EntityType.field_200757_aw.func_200721_a(world);
            // If the entity type returns null, nothing spawns, but the caller still starts the
            // cooldown.
            if (ironGolem != null) {
                ironGolem.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                world.func_217376_c(ironGolem);
                // This runs after the golem is added to the world and gives it an entity taken
                // from the player.
                ironGolem.func_70624_b(player.func_70643_av());
            }
        }
    }
    private void applyDazzlingStrike(PlayerEntity player) {
        World world = player.field_70170_p;
        Vector3d lookVec = player.func_70040_Z();
        // The user's box grows by 2 on every side and then stretches 5 blocks toward the look
        // direction. A 0.6-wide box becomes 4.6 wide, and looking along +x pushes its max x 5
        // further.
        AxisAlignedBB area = player.func_174813_aQ().func_186662_g(2.0D).func_216361_a(lookVec.func_186678_a(5.0D));

        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, area);
        for (LivingEntity entity : entities) {
            if (entity != player) {
                // The first effect has only a duration of 100 ticks, so its amplifier is 0.
                entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 100));
                entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 2));
            }
        }
    }


    @Override
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        // Health 3 is 1.5 hearts. This check uses the same cooldown as the use abilities, so a
        // recent use blocks it.
        if (!player.field_70170_p.field_72995_K && player.func_110143_aJ() <= 3 && !player.func_184811_cZ().func_185141_a(this)) {
            player.func_145747_a(new StringTextComponent("Noble Resilience activated!"), player.func_110124_au());
            applyNobleResilience(player);
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        }
        // Returning the super value lets the normal attack go ahead after the ability.
        return super.onLeftClickEntity(stack, player, entity);
    }

    private void applyNobleResilience(PlayerEntity player) {
        // This instance has a duration of 1 tick and the default amplifier.
        player.func_195064_c(new EffectInstance(Effects.field_76432_h, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 400, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 400, 1));
    }
}
