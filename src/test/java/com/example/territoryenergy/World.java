package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A level on the stand-in host, with the mod loaded as Forge loads it, and a player of teams red and blue. */
class World {
    static final BlockPos CORE = new BlockPos(5, 64, 5); // in chunk (0, 0)

    static {
        try {
            // Runs once per JVM, so every World and test shares one loaded mod. The checked
            // exception is rewrapped because static blocks cannot throw it.
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Each World gets a fresh level, which its players share.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer red = player("red");
    final ServerPlayer blue = player("blue");

    ServerPlayer player(String team) {
        // A null team gives a player with no team.
        return new ServerPlayer(level, team == null ? null : new Team(team));
    }

    ClaimSavedData claims() {
        return ClaimSavedData.get(level);
    }

    String owner(int chunkX, int chunkZ) {
        return claims().getOwner(new ChunkPos(chunkX, chunkZ));
    }

    Block block(BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    CoreBlockEntity placeCore(ServerPlayer player, BlockPos pos) {
        player.heldItem = new ItemStack(ModItems.CORE_BLOCK_ITEM.get());
        player.placeBlock(pos);
        // null when the placement was refused and no core entity exists.
        return level.m_7702_(pos) instanceof CoreBlockEntity core ? core : null;
    }

    /** Red's core at CORE, charged. */
    CoreBlockEntity poweredRedCore() {
        CoreBlockEntity core = placeCore(red, CORE);
        charge();
        return core;
    }

    /** Red, an operator, right-clicks the core at CORE with a barrier: 10000 FE. */
    void charge() {
        // Level 2 makes red an operator, which charging requires.
        red.permissionLevel = 2;
        red.heldItem = new ItemStack(Items.f_42127_);
        red.useBlock(CORE);
        // Empty the hand so the next right-click opens the menu.
        red.heldItem = ItemStack.f_41583_;
    }
}
