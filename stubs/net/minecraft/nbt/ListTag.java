// Stand-in for the host: a list of compound tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
    /**
     * An index out of range throws here; the host returns an empty tag.
     */
    public CompoundTag m_128728_(int i) { return get(i); }
}
