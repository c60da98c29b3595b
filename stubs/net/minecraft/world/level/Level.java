// Stand-in for the host: a level's blocks, block entities, game time, particles and dropped items.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public boolean f_46443_; // client and server share this one level here
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected long gameTime;
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Map.Entry<BlockPos, ItemStack>> drops = new ArrayList<>();

    public abstract MinecraftServer m_7654_();
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState()); }
    public long m_46467_() { return gameTime; }
    /**
     * Every particle is recorded here, unlike the host's server level.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    // The client shares this level: there is nothing to send it.
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // The old block's onRemove runs while its block entity is still there; an entity block gets a new one.
    public boolean setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) addBlockEntity(block.m_142194_(pos, state));
        return true;
    }

    protected void addBlockEntity(BlockEntity be) {
        be.f_58857_ = this;
        blockEntities.put(be.m_58899_(), be);
        be.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }
}
