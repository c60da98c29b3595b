// Stand-in for Forge: block events, breaking and placing.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;
    private final Player player;

    public BlockEvent(Level level, BlockPos pos, BlockState state, Player player) {
        this.level = level;
        this.pos = pos;
        this.state = state;
        this.player = player;
    }

    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    /**
     * Carries no experience amount, unlike Forge's BreakEvent.
     */
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state, player); }

        public Player getPlayer() { return super.player; }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(Level level, BlockPos pos, BlockState placedBlock, Player player) { super(level, pos, placedBlock, player); }

        /**
         * Returns a Player here, while Forge's getEntity returns an Entity that may be null or not
         * a player.
         */
        public Player getEntity() { return super.player; }
        public BlockState getPlacedBlock() { return getState(); }
    }
}
