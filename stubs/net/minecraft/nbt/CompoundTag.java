// Stand-in for the host: a compound tag; 0, "" or an empty list for what is absent.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128405_(String key, int value) { put(key, value); }
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128365_(String key, ListTag list) { put(key, list); }
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public String m_128461_(String key) { return get(key) instanceof String s ? s : ""; }
    /**
     * The type is ignored here; the host gives an empty list when the element type differs.
     */
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }
}
