/*
 * Enforces team chunk claims: a chunk whose owner in ClaimSavedData is a non-empty team name is
 * shielded from other teams' block breaking and placing and from explosion damage, and outsiders
 * standing in it get a configured status effect. Every protection except the break guard on core
 * blocks only holds while isCorePowered confirms that the owning team's registered core block
 * entity is powered. Breaking and placing share handleProtection, which cancels the event and
 * sends the player a message. A player without a team compares as the empty string, so they count
 * as an outsider everywhere.
 */
package com.example.territoryenergy.events;

import com.example.territoryenergy.ClaimSavedData;
import com.example.territoryenergy.ModBlocks;
import com.example.territoryenergy.ModConfigs;
import com.example.territoryenergy.coreblock.CoreBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "territoryenergy")
public class BlockEvents {
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // 적군 영토 내부에서 채굴 피로(Mining Fatigue) 효과 적용
        if (event.phase != TickEvent.Phase.END) return;
        // The config is read on each tick, so switching it off stops new effect applications at
        // once.
        if (!ModConfigs.ENABLE_MINING_FATIGUE.get()) return;
        
        if (event.player instanceof ServerPlayer serverPlayer) {
            if (serverPlayer.m_9236_() instanceof ServerLevel serverLevel) {
                
                if (serverPlayer.m_7500_() || serverPlayer.m_5833_()) {
                    return; // Skip players in Creative/Spectator
                }
                
                // The claim is looked up by the chunk holding the player's current block position.
                ChunkPos currentChunk = new ChunkPos(serverPlayer.m_20183_());
                ClaimSavedData savedData = ClaimSavedData.get(serverLevel);
                String ownerTeam = savedData.getOwner(currentChunk);
                
                if (ownerTeam != null && !ownerTeam.isEmpty()) {
                    String playerTeam = serverPlayer.m_5647_() != null ? serverPlayer.m_5647_().m_5758_() : "";
                    
                    if (!playerTeam.equals(ownerTeam)) {
                        if (isCorePowered(serverLevel, ownerTeam)) {
                            // This runs at the end of every tick while an outsider stays in a
                            // powered claim, so the configured duration keeps being refreshed; the
                            // three flags mark the effect ambient, with no particles and no icon.
                            serverPlayer.m_7292_(new MobEffectInstance(
                                MobEffects.f_19599_, 
                                ModConfigs.MINING_FATIGUE_DURATION.get(), 
                                ModConfigs.MINING_FATIGUE_LEVEL.get(), 
                                true, false, false
                            ));
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            ServerPlayer player = (ServerPlayer) event.getPlayer();
            
            // 1. 코어 블록 보호 판단
            if (event.getState().m_60734_() == ModBlocks.CORE_BLOCK.get()) {
                BlockEntity be = serverLevel.m_7702_(event.getPos());
                if (be instanceof CoreBlockEntity core) {
                    String ownerTeam = core.getOwnerTeam();
                    if (ownerTeam != null && !ownerTeam.isEmpty()) {
                        String playerTeam = player.m_5647_() != null ? player.m_5647_().m_5758_() : "";
                        // Only players on the owning team, or players passing the m_7500_ check,
                        // may break an owned core.
                        if (!playerTeam.equals(ownerTeam) && !player.m_7500_()) {
                            event.setCanceled(true);
                            player.m_5661_(Component.m_237113_("§cYou cannot destroy another team's Core!"), true);
                            return;
                        }
                    }
                }
                // Every core break leaves here, so core blocks never reach the chunk protection
                // below, and a core with no owner team can be broken by anyone.
                return;
            }

            // 2. 일반 블록 보호 판단
            if (ModConfigs.ENABLE_BLOCK_BREAK_PROTECTION.get()) {
                handleProtection(serverLevel, event.getPos(), player, event);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Placing a core is allowed even inside another team's powered claim.
                if (event.getPlacedBlock().m_60734_() == ModBlocks.CORE_BLOCK.get()) {
                    return; // 코어 블록 설치는 영토 보호 대상에서 제외
                }

                if (ModConfigs.ENABLE_BLOCK_PLACE_PROTECTION.get()) {
                    handleProtection(serverLevel, event.getPos(), player, event);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // The affected list is edited in place, and any position removed from it is left
            // intact by the explosion.
            List<BlockPos> blocksToBreak = event.getAffectedBlocks();
            ClaimSavedData savedData = ClaimSavedData.get(serverLevel);
            boolean protectClaims = ModConfigs.PROTECT_CLAIMS_FROM_EXPLOSIONS.get();

            // When the config is off nothing is removed, so cores are exposed to explosions too.
            // Example: a block in a chunk owned by "red" is kept while red's core is powered and
            // destroyed once it is not.
            blocksToBreak.removeIf(pos -> {
                // 설정으로 폭발 보호가 켜져 있을 때만 보호
                if (protectClaims) {
                    // 1. 코어 블록은 항상 폭발로부터 보호
                    if (serverLevel.m_8055_(pos).m_60734_() == ModBlocks.CORE_BLOCK.get()) {
                        return true;
                    }

                    // 2. 영토가 가동 중(전력 공급 중)인지 확인
                    ChunkPos chunkPos = new ChunkPos(pos);
                    String owner = savedData.getOwner(chunkPos);
                    if (owner != null && !owner.isEmpty()) {
                        // 가동 중인 영토의 블록은 파괴 대상에서 제외
                        return isCorePowered(serverLevel, owner);
                    }
                }

                // Unclaimed chunks, and all blocks when the config is off, are destroyed as usual.
                return false;
            });
        }
    }

    private static void handleProtection(ServerLevel serverLevel, BlockPos pos, ServerPlayer player, BlockEvent event) {
        // Players passing the m_7500_ check bypass claim protection entirely.
        if (player.m_7500_()) return;
        
        ChunkPos currentChunk = new ChunkPos(pos);
        ClaimSavedData savedData = ClaimSavedData.get(serverLevel);
        String ownerTeam = savedData.getOwner(currentChunk);
        
        if (ownerTeam != null && !ownerTeam.isEmpty()) {
            String playerTeam = player.m_5647_() != null ? player.m_5647_().m_5758_() : "";
            if (!playerTeam.equals(ownerTeam)) {
                // The owning team's core must be powered for the claim to be protected
                if (isCorePowered(serverLevel, ownerTeam)) {
                    event.setCanceled(true);
                    player.m_5661_(Component.m_237113_("§cThis chunk is claimed by team: §6" + ownerTeam), true);
                }
            }
        }
    }

    /**
     * Resolves the team to its registered core position and reads the block entity there; it
     * returns false with no registered core or when no CoreBlockEntity is found at that position,
     * which leaves the team's claims unprotected.
     */
    private static boolean isCorePowered(ServerLevel level, String teamName) {
        ClaimSavedData data = ClaimSavedData.get(level);
        BlockPos core = data.getTeamCore(teamName);
        if (core != null) {
            BlockEntity be = level.m_7702_(core);
            if (be instanceof CoreBlockEntity coreBE) {
                return coreBE.isPowered();
            }
        }
        return false;
    }
}
