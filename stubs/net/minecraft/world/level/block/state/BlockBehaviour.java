// Stand-in for the host: block properties; drops and occlusion are not stood in for.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {

    public static class Properties {
        public float destroyTime;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Explosion resistance is dropped here.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_60999_() { return this; }
        public Properties m_60955_() { return this; }
    }
}
