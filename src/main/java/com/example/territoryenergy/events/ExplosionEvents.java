/*
 * Drops every claim of a chunk's owner team when an explosion's affected list contains a core
 * block in that chunk, with one removeAllClaimsForTeam call per core block found. It only sees
 * positions still in the list when it runs, so a core that another handler has already removed
 * from the list costs no claims.
 */
package com.example.territoryenergy.events;

import com.example.territoryenergy.ClaimSavedData;
import com.example.territoryenergy.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "territoryenergy")
public class ExplosionEvents {
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (event.getLevel() instanceof ServerLevel level) {
            for (BlockPos pos : event.getAffectedBlocks()) {
                if (level.m_8055_(pos).m_60734_() == ModBlocks.CORE_BLOCK.get()) {
                    ClaimSavedData savedData = ClaimSavedData.get(level);
                    ChunkPos chunkPos = new ChunkPos(pos);
                    // The team is taken from the chunk claim, not from the core block entity.
                    String owner = savedData.getOwner(chunkPos);
                    if (owner != null) {
                        savedData.removeAllClaimsForTeam(owner);
                    }
                }
            }
        }
    }
}
