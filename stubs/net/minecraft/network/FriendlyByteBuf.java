// Stand-in for the host: a network buffer, read back in the order written.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        readerIndex += 4;
        return bytes.getInt(readerIndex - 4);
    }

    /**
     * The host packs a position into one long, not three ints.
     */
    public void m_130064_(BlockPos pos) {
        writeInt(pos.x());
        writeInt(pos.y());
        writeInt(pos.z());
    }

    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
