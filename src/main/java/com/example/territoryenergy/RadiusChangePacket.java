/*
 * Carries a requested core radius to the server and applies it there on the main thread. The
 * handler checks the sender, the configured radius range, the block entity at the position, and
 * that the sender's team matches the core's owner. It then checks the new square of chunks for
 * claims held by other teams. Only if every check passes does it drop the team's old claims, claim
 * the new square, store the radius and core position, and update the block.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class RadiusChangePacket {
    private final BlockPos pos;
    private final int radius;

    public RadiusChangePacket(BlockPos pos, int radius) {
        this.pos = pos;
        this.radius = radius;
    }

    public static void encode(RadiusChangePacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        buffer.writeInt(msg.radius);
    }

    public static RadiusChangePacket decode(FriendlyByteBuf buffer) {
        return new RadiusChangePacket(buffer.m_130135_(), buffer.readInt());
    }

    public static void handle(RadiusChangePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // An out-of-range radius is dropped without any message to the player.
            if (msg.radius < ModConfigs.MIN_RADIUS.get() || msg.radius > ModConfigs.MAX_RADIUS.get()) return;

            ServerLevel level = player.m_284548_();
            BlockEntity be = level.m_7702_(msg.pos);

            if (be instanceof CoreBlockEntity core) {
                String team = core.getOwnerTeam();
                if (team == null || team.isEmpty()) return;
                if (player.m_5647_() == null || !player.m_5647_().m_5758_().equals(team)) return;

                ClaimSavedData data = ClaimSavedData.get(level);
                // Shifting right by 4 turns a block coordinate into its chunk coordinate: x = 35
                // gives chunk 2, and x = -1 gives chunk -1.
                int cx = msg.pos.m_123341_() >> 4;
                int cz = msg.pos.m_123343_() >> 4;

                // --- 1. Collision Check ---
                int r = msg.radius - 1; // iterate from -r to +r
                for (int dx = -r; dx <= r; dx++) {
                    for (int dz = -r; dz <= r; dz++) {
                        ChunkPos pos = new ChunkPos(cx + dx, cz + dz);

                        String owner = data.getOwner(pos);
                        // An empty owner string is treated the same as no owner.
                        if (owner != null && !owner.isEmpty() && !owner.equals(team)) {
                            player.m_213846_(Component.m_237113_("§cExpansion failed! The area overlaps with team: §6" + owner));
                            return;
                        }
                    }
                }

                // --- 2. Claim Rewrite ---
                data.removeAllClaimsForTeam(team);

                for (int dx = -r; dx <= r; dx++) {
                    for (int dz = -r; dz <= r; dz++) {
                        ChunkPos pos = new ChunkPos(cx + dx, cz + dz);
                        // Each addClaim calls m_77762_, so one expansion calls it once per chunk.
                        data.addClaim(pos, team);
                    }
                }

                // --- 3. Apply New Stats ---
                core.setRadius(msg.radius);
                // Records this position as the team's core, replacing any earlier one.
                data.setTeamCore(team, msg.pos);

                // 3 = notify neighbours and send to clients
                level.m_7260_(msg.pos,
                        core.m_58900_(),
                        core.m_58900_(),
                        3);

                player.m_5661_(Component.m_237113_("§aTerritory expanded successfully to radius: " + msg.radius), true);
            }
        });
        // This runs outside the queued task, so the packet is marked handled before that work has
        // run.
        ctx.get().setPacketHandled(true);
    }
}
