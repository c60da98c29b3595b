// Stand-in for the host: air, and stone for any block that is no core.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = new Block(Properties.m_284310_());
    public static final Block STONE = new Block(Properties.m_284310_().m_60913_(1.5f, 6.0f));
}
