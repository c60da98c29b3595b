/*
 * Implements a team-owned core block that claims territory and opens a control panel. When a
 * player places it on the server, it checks team membership, one core per team and who owns the
 * chunk. It then records the owner on the CoreBlockEntity and stores the chunk claim and core
 * position in ClaimSavedData. Replacing the block with a different block clears those records
 * again. Interaction opens the menu for members of the owning team, the ticker hands server ticks
 * to CoreBlockEntity.serverTick, and m_214162_ emits particles while the entity reports enough
 * stored energy.
 */
package com.example.territoryenergy.coreblock;

import com.example.territoryenergy.ClaimSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CoreBlock extends Block implements EntityBlock {

    public CoreBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(5.0f, 6.0f)
                .m_60999_()
                .m_60955_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CoreBlockEntity(pos, state);
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Returns the inherited value only for a player passing m_7500_ or one whose m_5647_ team
        // name equals the stored owner. Every other player, and any position without a
        // CoreBlockEntity, gets 0.0f.
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof CoreBlockEntity coreBe) {
            String ownerTeam = coreBe.getOwnerTeam();
            if (player.m_7500_()) return super.m_5880_(state, player, level, pos);
            if (player.m_5647_() != null && player.m_5647_().m_5758_().equals(ownerTeam)) {
                return super.m_5880_(state, player, level, pos);
            }
        }
        return 0.0f;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // The checks run only when f_46443_ is false, the case in which the level is cast to
        // ServerLevel below, and only for a Player placer; any other placer leaves the block in
        // place with an empty owner.
        if (!level.f_46443_ && placer instanceof Player player) {
            // 1. TAKIM KONTROLÜ
            if (player.m_5647_() == null || player.m_5647_().m_5758_().isEmpty()) {
                // A null team and a team with an empty name are both rejected, so setOwnerTeam
                // below never receives an empty name on this path.
                rejectPlacement(level, pos, player, "§cYou must be in a team to place a Core!");
                return;
            }

            // If no CoreBlockEntity is found at pos, the block stays without any owner or claim
            // being written.
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CoreBlockEntity coreBe) {
                String teamName = player.m_5647_().m_5758_();
                ServerLevel serverLevel = (ServerLevel) level;
                ClaimSavedData data = ClaimSavedData.get(serverLevel);

                // 2. TAKIMIN ZATEN BİR KORESİ VAR MI?
                if (data.hasAnyClaimForTeam(teamName)) {
                    // The test looks at the team's claims through hasAnyClaimForTeam, not at the
                    // core position recorded by setTeamCore.
                    rejectPlacement(level, pos, player, "§cYour team already has an active Energy Core!");
                    return;
                }

                // 3. BULUNDUĞU CHUNK BAŞKASINA MI AİT?
                ChunkPos targetChunk = new ChunkPos(pos);
                String chunkOwner = data.getOwner(targetChunk);
                // Null and empty owners both count as unclaimed, and a chunk the placing team
                // already owns passes.
                if (chunkOwner != null && !chunkOwner.isEmpty() && !chunkOwner.equals(teamName)) {
                    rejectPlacement(level, pos, player, "§cYou cannot place a Core inside another team's territory!");
                    return;
                }

                // KONTROLLER GEÇİLDİ, KAYITLARI YAP
                coreBe.setOwnerTeam(teamName);
                // Only the chunk containing the core is claimed here. The recorded position is
                // what m_6810_ later compares against before wiping the team's claims.
                data.addClaim(targetChunk, teamName);
                data.setTeamCore(teamName, pos);
            }
        }
    }

    // Yardımcı Metot: Geçersiz blokları temizler
    private void rejectPlacement(Level level, BlockPos pos, Player player, String message) {
        // Undoes the placement: m_7471_ clears pos, a new ItemStack of this block is handed to
        // Block.m_49840_ at the same position, and the message is sent to the placing player.
        level.m_7471_(pos, false);
        Block.m_49840_(level, pos, new ItemStack(this));
        player.m_5661_(Component.m_237113_(message), true);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block is replaced by a different block, so state changes of the same
        // block keep the team's claims.
        if (state.m_60734_() != newState.m_60734_()) {
            if (!level.f_46443_) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof CoreBlockEntity coreBe) {
                    String teamName = coreBe.getOwnerTeam();
                    if (teamName != null && !teamName.isEmpty()) {
                        ServerLevel serverLevel = (ServerLevel) level;
                        ClaimSavedData data = ClaimSavedData.get(serverLevel);
                        BlockPos teamCorePos = data.getTeamCore(teamName);
                        // Only the position recorded by setTeamCore clears the territory; a core
                        // block elsewhere with the same owner name removes nothing.
                        if (teamCorePos != null && teamCorePos.equals(pos)) {
                            data.removeAllClaimsForTeam(teamName);
                            data.removeTeamCore(teamName);
                            // The broadcast is skipped when m_7654_ returns null, but by then the
                            // claims and core record are already gone.
                            if (serverLevel.m_7654_() != null) {
                                serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§6[Territory] §eTeam §l" + teamName + "§r§e's Core has been destroyed!"), false);
                            }
                        }
                    }
                }
            }
            // The records are cleared while the block entity can still be read at pos, before the
            // inherited removal runs.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // Work happens only for a ServerPlayer when f_46443_ is false; otherwise the method falls
        // straight through to the return below.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CoreBlockEntity coreBe) {
                if (player.m_21120_(hand).m_41720_() == Items.f_42127_ && sp.m_20310_(2)) { // Debug: +10k Energy, operators only
                    // This branch runs before the ownership test, so it works on cores of any
                    // team. The amount goes through the storage's receive path, so free capacity
                    // caps it and it counts into lastReceived.
                    coreBe.addEnergyDebug(10000);
                    sp.m_213846_(Component.m_237113_("§b[Debug] §e10,000 Energy added to Core!"));
                    return InteractionResult.SUCCESS;
                }
                String ownerTeam = coreBe.getOwnerTeam();
                // A core with an empty owner opens for anyone; an owned core refuses a player with
                // no team or with a different team name.
                if (ownerTeam != null && !ownerTeam.isEmpty()) {
                    if (sp.m_5647_() == null || !sp.m_5647_().m_5758_().equals(ownerTeam)) {
                        sp.m_5661_(Component.m_237113_("§cThis Core does not belong to your team!"), true);
                        return InteractionResult.FAIL;
                    }
                }
                // The position passed here is what CoreMenu's buffer constructor reads back to
                // find this entity.
                NetworkHooks.openScreen(sp, coreBe, pos);
            }
        }
        // This one return also covers the client side and positions where no CoreBlockEntity was
        // found.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        BlockEntity be = level.m_7702_(pos);
        // Particles appear only while isPowered holds, which compares the entity's locally held
        // energy with its cost.
        if (be instanceof CoreBlockEntity coreBe && coreBe.isPowered()) {
            for (int i = 0; i < 2; i++) {
                // Each offset is (r - 0.5) * 0.8 with r in [0, 1), so particles start within ±0.4
                // of the block centre; the velocities use 0.2 for a ±0.1 spread.
                double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
                double y = pos.m_123342_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
                double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
                level.m_7106_(ParticleTypes.f_123809_, x, y, z, (random.m_188500_() - 0.5) * 0.2, (random.m_188500_() - 0.5) * 0.2, (random.m_188500_() - 0.5) * 0.2);
                // Across the two loop passes, each has a one-in-five chance of an extra particle
                // at the centre column, 0.8 above pos's y, moving only upward at 0.05.
                if (random.m_188501_() < 0.2f) {
                    level.m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.8, pos.m_123343_() + 0.5, 0, 0.05, 0);
                }
            }
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when f_46443_ is true. The instanceof test skips any other entity
        // type handed to the lambda.
        if (level.f_46443_) return null;
        return (lvl, pos, st, be) -> {
            if (be instanceof CoreBlockEntity core) {
                CoreBlockEntity.serverTick(lvl, pos, st, core);
            }
        };
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1.0f;
    }

}
