// Stand-in for the host: an effect.
package net.minecraft.world.effect;

public class MobEffect {
}
