/*
 * Holds core block entities in one static list that every caller shares; addCore skips an entity
 * already present, so each one appears at most once, and removeCore deletes it.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreBlockEntity;

import java.util.ArrayList;
import java.util.List;

public class CoreManager {
    public static final List<CoreBlockEntity> ACTIVE_CORES = new ArrayList<>();

    public static void addCore(CoreBlockEntity be) {
        if (!ACTIVE_CORES.contains(be)) ACTIVE_CORES.add(be);
    }

    public static void removeCore(CoreBlockEntity be) {
        ACTIVE_CORES.remove(be);
    }
}
