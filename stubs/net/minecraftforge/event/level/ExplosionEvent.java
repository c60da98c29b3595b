// Stand-in for Forge: explosion events; Detonate holds the mutable list of blocks to destroy.
package net.minecraftforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {

    public static class Detonate extends ExplosionEvent {
        private final Level level;
        private final List<BlockPos> affectedBlocks;

        /**
         * Forge's also carries the explosion and entities.
         */
        public Detonate(Level level, List<BlockPos> affectedBlocks) {
            this.level = level;
            this.affectedBlocks = affectedBlocks;
        }

        public Level getLevel() { return level; }
        public List<BlockPos> getAffectedBlocks() { return affectedBlocks; }
    }
}
