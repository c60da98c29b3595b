// Stand-in for the host: mining fatigue.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19599_ = new MobEffect();
}
