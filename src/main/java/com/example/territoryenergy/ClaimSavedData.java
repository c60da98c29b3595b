/*
 * Keeps per-level territory state in two maps: the team that owns each chunk, and the position of
 * each team's core block. Methods that change state call m_77762_, and the two remove methods call
 * it only when something was actually removed. m_7176_ writes both maps into NBT lists named
 * "claims" and "cores", and load rebuilds a fresh instance from those lists. get returns the
 * level's instance stored under "territory_claims", using load for existing data and the
 * no-argument constructor otherwise.
 */
package com.example.territoryenergy;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

public class ClaimSavedData extends SavedData {

    /**
     * Maps a chunk to its owning team; each chunk has at most one owner, so addClaim on an owned
     * chunk replaces the owner without any check.
     */
    private final Map<ChunkPos, String> claims = new HashMap<>();
    /**
     * One core position per team; setTeamCore overwrites any earlier entry.
     */
    private final Map<String, BlockPos> teamCores = new HashMap<>();

    public static ClaimSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                ClaimSavedData::load,
                ClaimSavedData::new,
                "territory_claims"
        );
    }

    // =========================
    // Claims logic
    // =========================

    public String getOwner(ChunkPos pos) {
        // Null means the chunk is unclaimed.
        return claims.get(pos);
    }

    public void addClaim(ChunkPos pos, String team) {
        claims.put(pos, team);
        m_77762_();
    }

    public void removeAllClaimsForTeam(String team) {
        // removeIf reports whether any entry matched, so a team with no claims leaves the data
        // unchanged.
        boolean removed = claims.entrySet()
                .removeIf(entry -> entry.getValue().equals(team));
        if (removed) {
            m_77762_();
        }
    }

    /**
     * Check if area is free for claiming (no claims from other teams)
     */
    public boolean isAreaClearForClaim(ChunkPos center, int radius, String myTeam) {
        // Scans a square of (2*radius+1) chunks per side around center; radius 2 checks 5x5 = 25
        // chunks, and a negative radius checks none and returns true.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                ChunkPos pos = new ChunkPos(center.f_45578_ + dx, center.f_45579_ + dz);

                String owner = getOwner(pos);
                // Unowned chunks and chunks already owned by myTeam both count as free; the first
                // chunk owned by another team ends the scan.
                if (owner != null && !owner.equals(myTeam)) {
                    return false;
                }
            }
        }
        return true;
    }

    // =========================
    // Core block tracking
    // =========================

    public void setTeamCore(String team, BlockPos pos) {
        teamCores.put(team, pos.m_7949_());
        m_77762_();
    }

    public BlockPos getTeamCore(String team) {
        return teamCores.get(team);
    }

    public void removeTeamCore(String team) {
        // remove returns null when the team had no core, and in that case nothing has changed.
        if (teamCores.remove(team) != null) {
            m_77762_();
        }
    }

    public boolean hasAnyClaimForTeam(String team) {
        // containsValue walks every claim, so its cost grows with the number of claimed chunks.
        return claims.containsValue(team);
    }

    // =========================
    // Save / Load
    // =========================

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // claims
        ListTag claimList = new ListTag();
        // Each claim becomes a compound with "x", "z" and "team"; core entries below also carry
        // "y".
        claims.forEach((pos, team) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("x", pos.f_45578_);
            entry.m_128405_("z", pos.f_45579_);
            entry.m_128359_("team", team);
            claimList.add(entry);
        });
        tag.m_128365_("claims", claimList);

        // cores
        ListTag coreList = new ListTag();
        teamCores.forEach((team, pos) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("team", team);
            entry.m_128405_("x", pos.m_123341_());
            entry.m_128405_("y", pos.m_123342_());
            entry.m_128405_("z", pos.m_123343_());
            coreList.add(entry);
        });
        tag.m_128365_("cores", coreList);

        return tag;
    }

    public static ClaimSavedData load(CompoundTag tag) {
        ClaimSavedData data = new ClaimSavedData();

        // claims
        ListTag claimList = tag.m_128437_("claims", 10);
        for (int i = 0; i < claimList.size(); i++) {
            CompoundTag entry = claimList.m_128728_(i);
            ChunkPos pos = new ChunkPos(entry.m_128451_("x"), entry.m_128451_("z"));
            // If two entries name the same chunk, the later one wins.
            data.claims.put(pos, entry.m_128461_("team"));
        }

        // cores
        ListTag coreList = tag.m_128437_("cores", 10);
        for (int i = 0; i < coreList.size(); i++) {
            CompoundTag entry = coreList.m_128728_(i);
            data.teamCores.put(
                    entry.m_128461_("team"),
                    new BlockPos(
                            entry.m_128451_("x"),
                            entry.m_128451_("y"),
                            entry.m_128451_("z")
                    )
            );
        }

        return data;
    }
}
