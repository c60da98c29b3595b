// Stand-in for the host: the server's level, with its ticks, explosions and saving.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ExplosionEvent;

public class ServerLevel extends Level {
    /**
     * Each level builds its own server here, whereas the host's level is handed the one running
     * server.
     */
    public final MinecraftServer server = new MinecraftServer();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    @Override
    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    @SuppressWarnings("unchecked")
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = be.m_58900_();
            BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<BlockEntity>) be.type);
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
        for (ServerPlayer player : server.m_6846_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    // Detonate may take positions out of the list; the blocks still listed are removed.
    public void explode(BlockPos... positions) {
        List<BlockPos> affected = new ArrayList<>(List.of(positions));
        // Only Detonate is posted here, with no Start event, damage or drops; the positions still
        // listed simply turn to air.
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, affected));
        affected.forEach(pos -> m_7471_(pos, false));
    }

    // As a restart would: saved data through its storage, block entities through their tags.
    public void saveAndLoad() {
        dataStorage.saveAndLoad();
        Map<BlockPos, CompoundTag> saved = new HashMap<>();
        blockEntities.forEach((pos, be) -> saved.put(pos, be.saveWithoutMetadata()));
        blockEntities.clear();
        saved.forEach((pos, tag) -> {
            BlockState state = m_8055_(pos);
            BlockEntity be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
            be.m_142466_(tag);
            addBlockEntity(be);
        });
    }
}
