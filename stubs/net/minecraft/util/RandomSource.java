// Stand-in for the host: a random source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
}
