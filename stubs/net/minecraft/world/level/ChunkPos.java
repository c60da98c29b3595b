// Stand-in for the host: a chunk position, compared by value.
package net.minecraft.world.level;

import java.util.Objects;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        f_45578_ = x;
        f_45579_ = z;
    }

    public ChunkPos(BlockPos pos) { this(pos.x() >> 4, pos.z() >> 4); }

    public boolean equals(Object o) { return o instanceof ChunkPos pos && pos.f_45578_ == f_45578_ && pos.f_45579_ == f_45579_; }
    public int hashCode() { return Objects.hash(f_45578_, f_45579_); }
}
