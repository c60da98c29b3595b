// Stand-in for the host: an entity with its level, block position, team and distance to a point.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    protected final Level level;
    public final Team team;
    public BlockPos position = new BlockPos(0, 64, 0);

    protected Entity(Level level, Team team) {
        this.level = level;
        this.team = team;
    }

    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return position; }
    public Team m_5647_() { return team; }

    // The entity stands at the middle of its block's floor.
    public double m_20275_(double x, double y, double z) {
        double dx = position.x() + 0.5 - x, dy = position.y() - y, dz = position.z() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
