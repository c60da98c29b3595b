// Stand-in for the host: the ENCHANT and END_ROD particles.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123809_ = new ParticleOptions();
    public static final ParticleOptions f_123810_ = new ParticleOptions();
}
