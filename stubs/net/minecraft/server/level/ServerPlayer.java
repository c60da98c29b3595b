// Stand-in for the host: a player on the server, placing, breaking and right-clicking blocks as the host does.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public int containerCounter;

    public ServerPlayer(ServerLevel level, Team team) {
        super(level, team);
        level.server.m_6846_().add(this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }
    public void m_213846_(Component message) { m_5661_(message, false); }

    // Only air is replaced here; a cancelled place event takes the block away again.
    public void placeBlock(BlockPos pos) {
        Block block = ((BlockItem) heldItem.m_41720_()).block;
        BlockState state = block.defaultBlockState();
        if (level.m_8055_(pos).m_60734_() != Blocks.AIR) return;
        level.setBlock(pos, state);
        block.m_6402_(level, pos, state, this, heldItem);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, this))) level.m_7471_(pos, false);
    }

    // A cancelled break event leaves the block; so does a survival player who makes no progress on it.
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))) return false;
        // Any progress breaks the block at once here; the host waits for it to add up.
        if (!creative && state.m_60734_().m_5880_(state, this, level, pos) <= 0) return false;
        return level.m_7471_(pos, false);
    }

    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, this, InteractionHand.MAIN_HAND, new BlockHitResult());
    }
}
