package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A level on the stand-in host, with the mod loaded as Forge loads it, and a player of teams red and blue. */
class World {
    static {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final ServerLevel level = new ServerLevel();
    final ServerPlayer red = player("red");
    final ServerPlayer blue = player("blue");

    ServerPlayer player(String team) {
        return new ServerPlayer(level, team == null ? null : new Team(team));
    }

    ClaimSavedData claims() {
        return ClaimSavedData.get(level);
    }

    CoreBlockEntity placeCore(ServerPlayer player, BlockPos pos) {
        player.heldItem = new ItemStack(ModItems.CORE_BLOCK_ITEM.get());
        player.placeBlock(pos);
        return level.m_7702_(pos) instanceof CoreBlockEntity core ? core : null;
    }
}
