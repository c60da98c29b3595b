// Stand-in for the host: a living entity, with the item in its main hand and its effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public abstract class LivingEntity extends Entity {
    public ItemStack heldItem = ItemStack.f_41583_;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(Level level, Team team) { super(level, team); }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? heldItem : ItemStack.f_41583_; }

    /**
     * Here an effect always replaces the old one outright, unlike the host, which merges by
     * strength.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.effect(), effect) != effect; }
}
