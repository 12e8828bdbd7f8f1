/*
 * Gives two right-click abilities on a shared 200-tick cooldown and an effect while the sword is
 * the selected item. func_77659_a runs on the server, and only when the cooldown is clear.
 * Sneaking calls createEnergyWave, which damages and pushes nearby living entities; otherwise
 * applyShieldOfFaith buffs players nearby. The inventory tick calls applyHeavenlyEndurance once
 * every 20 counts. The wave and the tick handler each also return early on the client. Each wave
 * writes a line to standard output, plus one line for each entity it hits.
 */
package net.valtezo.imperialblades.item.custom;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Zulfiqar extends SwordItem {
    private static final int ABILITY_COOLDOWN_TICKS = 200; // 10 seconds cooldown

    public Zulfiqar(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    private void createEnergyWave(PlayerEntity player) {
        World world = player.field_70170_p;
        if (world.field_72995_K) return; // Ensure this code runs only on the server side

        System.out.println("Creating energy wave at player position: " + player.func_233580_cy_());

        // Everything within 5 blocks of the player's bounding box
        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(5.0D));
        // The caster also lies inside the grown box, so the identity check leaves it out.
        for (LivingEntity entity : entities) {
            if (entity != player) {
                System.out.println("Entity affected: " + entity.func_200200_C_().getString());
                entity.func_70097_a(DamageSource.field_76376_m, 15.0F); // Магическое повреждение 7 с половиной сердец с проникновением
                double dx = player.func_226277_ct_() - entity.func_226277_ct_();
                double dz = player.func_226281_cx_() - entity.func_226281_cx_();
                // Only the horizontal offset counts, and dividing by the distance makes it a unit
                // direction, so every target gets the same strength-3 push. For example, dx 3 and
                // dz 4 give distance 5 and direction 0.6, 0.8. A target straight above or below
                // the player has distance 0 and gets no push, which also avoids a division by
                // zero.
                double distance = Math.sqrt(dx * dx + dz * dz);
                if (distance > 0) {
                    entity.func_233627_a_(3.0F, dx / distance, dz / distance);
                }
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (!world.field_72995_K && !player.func_184811_cZ().func_185141_a(this)) {
            if (player.func_225608_bj_()) {
                player.func_145747_a(new StringTextComponent("Divine Judgement activated!"), player.func_110124_au());
                createEnergyWave(player);
            } else {
                player.func_145747_a(new StringTextComponent("Shield of Faith activated!"), player.func_110124_au());
                applyShieldOfFaith(player);
            }
            // Either ability starts the cooldown. It is keyed on the item, so all Zulfiqar stacks
            // of that player share it, and the super call below runs even when nothing fired.
            player.func_184811_cZ().func_185145_a(this, ABILITY_COOLDOWN_TICKS);
        }
        return super.func_77659_a(world, player, hand);
    }

    /**
     * The filter takes the players within 8 blocks; hostile mobs are no allies. The caster is a
     * player inside its own box, so it is always in the list.
     */
    private void applyShieldOfFaith(PlayerEntity player) {
        World world = player.field_70170_p;
        List<LivingEntity> allies = world.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(8.0D),
                entity -> entity instanceof PlayerEntity);
        for (LivingEntity ally : allies) {
            ally.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 2)); // Resistance III for 30 seconds
            ally.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 2)); // Absorption III for 30 seconds
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 2)); // Resistance III for caster
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 2)); // Absorption III for caster
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Only the selected slot counts, and the modulo on field_70173_aa lets one in every 20
            // values of that counter through, which matches the 20-tick effect that
            // applyHeavenlyEndurance grants.
            if (isSelected && player.field_70173_aa % 20 == 0) {
                applyHeavenlyEndurance(player);
            }
        }
    }

    private void applyHeavenlyEndurance(PlayerEntity player) {
        player.func_71024_bL().func_75113_a(-0.2F); // Reduce exhaustion by 0.2
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 2)); // Resistance III for 1 second
    }
}
