// Stand-in for the host: a level's saved data, cached, else loaded from its saved tag, else created.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> files = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> files.containsKey(key) ? load.apply(files.get(key)) : create.get());
    }

    // Writes the dirty data, then empties the cache, so that the next look-up loads it back.
    public void saveAndLoad() {
        cache.forEach((name, data) -> {
            if (data.dirty) files.put(name, data.m_7176_(new CompoundTag()));
        });
        cache.clear();
    }
}
