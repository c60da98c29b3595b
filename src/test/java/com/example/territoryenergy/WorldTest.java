/*
 * JUnit checks of the server-side rules around a core: placing and breaking it, charging and
 * opening it, energy bookkeeping, the twenty-tick config pass, block and explosion protection,
 * mining fatigue, and saving. Each test builds a fresh World. Its claim data maps chunks to team
 * names and each team to its core position. Players act through place, break and use calls, and
 * level ticks drive the core. Config values are static and outlive the World, so resetConfig puts
 * back each value a test here changes.
 */
package com.example.territoryenergy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.territoryenergy.coreblock.CoreBlockEntity;
import com.example.territoryenergy.coreblock.CoreMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldTest {
    /**
     * A plain stone block item, used to place a block that is not a core.
     */
    static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties());
    final World w = new World();

    @AfterEach
    void resetConfig() {
        ModConfigs.MAX_ENERGY_CAPACITY.set(1000000);
        ModConfigs.MIN_RADIUS.set(1);
        ModConfigs.ENABLE_BLOCK_BREAK_PROTECTION.set(true);
        ModConfigs.ENABLE_MINING_FATIGUE.set(false);
        ModConfigs.PROTECT_CLAIMS_FROM_EXPLOSIONS.set(true);
    }

    @Test
    void placingACoreClaimsItsChunkForThePlayersTeam() {
        CoreBlockEntity core = w.placeCore(w.red, World.CORE);
        assertEquals("red", core.getOwnerTeam());
        // At radius 1, a new core claims only its own chunk and is recorded as its team's core.
        assertEquals("red", w.owner(0, 0));
        assertEquals(World.CORE, w.claims().getTeamCore("red"));
    }

    @Test
    void aCoreIsRefusedWithoutATeamForASecondCoreAndInAnotherTeamsClaim() {
        BlockPos pos = new BlockPos(40, 64, 40);
        ServerPlayer loner = w.player(null);
        // A player with no team gets no core: the spot stays air, the core item drops at the spot,
        // and the player is told why.
        assertNull(w.placeCore(loner, pos));
        assertEquals(Blocks.AIR, w.block(pos));
        assertEquals(pos, w.level.drops.get(0).getKey());
        assertEquals(ModItems.CORE_BLOCK_ITEM.get(), w.level.drops.get(0).getValue().m_41720_());
        assertEquals("§cYou must be in a team to place a Core!", loner.messages.get(0));

        w.poweredRedCore();
        // Red already has a core, so this placement is refused.
        assertNull(w.placeCore(w.red, pos));
        assertTrue(w.red.messages.contains("§cYour team already has an active Energy Core!"));
        // (6, 64, 6) lies in chunk (0, 0), which red claims, so blue's core is refused too. With
        // the loner's drop, that makes 3 drops.
        assertNull(w.placeCore(w.blue, new BlockPos(6, 64, 6)));
        assertEquals(List.of("§cYou cannot place a Core inside another team's territory!"), w.blue.messages);
        assertEquals(3, w.level.drops.size());
        // The refused core at (40, 64, 40), chunk (2, 2), claimed nothing.
        assertNull(w.owner(2, 2));
        assertEquals(World.CORE, w.claims().getTeamCore("red"));
        assertNull(w.claims().getTeamCore("blue"));
    }

    @Test
    void breakingOrReplacingACoreEndsItsTeamsTerritoryAndTellsEveryone() {
        w.placeCore(w.red, World.CORE);
        // Breaking the core clears all of its team's claims and its core entry, and players of
        // other teams hear about it.
        assertTrue(w.red.breakBlock(World.CORE));
        assertFalse(w.claims().hasAnyClaimForTeam("red"));
        assertNull(w.claims().getTeamCore("red"));
        assertTrue(w.blue.messages.contains("§6[Territory] §eTeam §lred§r§e's Core has been destroyed!"));

        w.placeCore(w.red, World.CORE);
        // Replacing the block with setBlock, without breaking it, also releases the claim.
        w.level.setBlock(World.CORE, Blocks.STONE.defaultBlockState());
        assertNull(w.owner(0, 0));
        assertNull(w.claims().getTeamCore("red"));
    }

    @Test
    void onlyItsTeamOrACreativePlayerCanBreakACore() {
        w.placeCore(w.red, World.CORE);
        var state = w.level.m_8055_(World.CORE);
        // The block's per-player progress value is 0 for an outsider and positive for its own
        // team.
        assertEquals(0, state.m_60734_().m_5880_(state, w.blue, w.level, World.CORE));
        assertTrue(state.m_60734_().m_5880_(state, w.red, w.level, World.CORE) > 0);
        assertFalse(w.blue.breakBlock(World.CORE));
        assertEquals("§cYou cannot destroy another team's Core!", w.blue.messages.get(0));
        assertEquals("red", w.owner(0, 0));

        w.blue.creative = true;
        // Creative mode overrides team ownership.
        assertTrue(w.blue.breakBlock(World.CORE));
        assertNull(w.owner(0, 0));
    }

    @Test
    void rightClickingACoreChargesItWithABarrierForOperatorsOrOpensItForItsTeamOnly() {
        CoreBlockEntity core = w.placeCore(w.red, World.CORE);
        w.red.heldItem = new ItemStack(Items.f_42127_);
        w.red.useBlock(World.CORE);
        // Without operator rights the barrier adds nothing, which is why World.charge sets
        // permission level 2 first.
        assertEquals(0, core.getEnergyStored());
        w.charge();
        assertEquals(10000, core.getEnergyStored());
        assertEquals("§b[Debug] §e10,000 Energy added to Core!", w.red.messages.get(0));

        // Another team gets FAIL and a message, and no menu opens.
        assertEquals(InteractionResult.FAIL, w.blue.useBlock(World.CORE));
        assertEquals("§cThis Core does not belong to your team!", w.blue.messages.get(0));
        assertNull(w.blue.containerMenu);

        w.red.useBlock(World.CORE);
        // With an empty hand, red gets a CoreMenu bound to this very core entity.
        assertEquals(core, assertInstanceOf(CoreMenu.class, w.red.containerMenu).be);
    }

    @Test
    void theCoreTakesEnergyUpToItsCapacityAndBurnsItsCostEachTick() {
        CoreBlockEntity core = w.placeCore(w.red, World.CORE);
        // Energy goes in through the Forge energy capability, the way a cable would feed it.
        IEnergyStorage storage = core.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // 30 FE is exactly one tick's cost at radius 1. The core counts as powered while it holds
        // energy, and one tick takes it to 0 and unpowered.
        assertEquals(30, storage.receiveEnergy(30, false));
        assertTrue(core.isPowered());
        w.level.tick();
        assertEquals(0, core.getEnergyStored());
        assertFalse(core.isPowered());

        // Of 80000 FE offered, only 50000 is accepted, so each receive is capped at 50000.
        assertEquals(50000, storage.receiveEnergy(80000, false));
        core.setRadius(2);
        // Radius 2 raises the cost from 30 to 34 FE per tick, and one tick takes exactly that.
        assertEquals(34, core.getCostPerTick());
        w.level.tick();
        assertEquals(50000 - 34, core.getEnergyStored());
        for (int i = 0; i < 25; i++) storage.receiveEnergy(50000, false);
        // 25 × 50000 = 1,250,000 would overshoot, so the store stops at the 1,000,000 capacity.
        assertEquals(1000000, core.getEnergyStored());
    }

    @Test
    void everyTwentyTicksTheCoreFollowsTheConfig() {
        CoreBlockEntity core = w.poweredRedCore();
        ModConfigs.MAX_ENERGY_CAPACITY.set(5000);
        ModConfigs.MIN_RADIUS.set(2);
        // After 19 ticks nothing has changed. The pass runs on the 20th tick.
        for (int i = 0; i < 19; i++) w.level.tick();
        assertEquals(1, core.getRadius());
        w.level.tick();
        assertEquals(5000, core.getMaxEnergyStored());
        // On that tick the capacity drops to 5000 and the radius rises to the new minimum of 2,
        // claiming chunks -1 to 1 around (0, 0) but not (2, 0).
        assertEquals(2, core.getRadius());
        assertEquals("red", w.owner(-1, 1));
        assertEquals("red", w.owner(1, -1));
        assertNull(w.owner(2, 0));
    }

    @Test
    void outsidersCannotBreakOrPlaceBlocksInAPoweredClaim() {
        w.poweredRedCore();
        // Both this position and (9, 64, 9) lie in chunk (0, 0), red's powered claim.
        BlockPos pos = new BlockPos(8, 64, 8);
        w.level.setBlock(pos, Blocks.STONE.defaultBlockState());
        assertFalse(w.blue.breakBlock(pos));
        assertEquals("§cThis chunk is claimed by team: §6red", w.blue.messages.get(0));
        w.blue.heldItem = new ItemStack(STONE);
        w.blue.placeBlock(new BlockPos(9, 64, 9));
        assertEquals(Blocks.AIR, w.block(new BlockPos(9, 64, 9)));
        // Blue's stone is refused: the spot stays air, and blue gets a second message.
        assertEquals(2, w.blue.messages.size());
    }

    @Test
    void protectionLetsItsTeamCreativePlayersAndUnprotectedPlacesThrough() {
        w.placeCore(w.red, World.CORE);
        BlockPos inClaim = new BlockPos(8, 64, 8), outside = new BlockPos(40, 64, 8);
        w.level.setBlock(outside, Blocks.STONE.defaultBlockState());
        // (40, 64, 8) is chunk (2, 0), outside the claim. The core is not yet powered, so blue can
        // place and break even inside the claim.
        assertTrue(w.blue.breakBlock(outside));
        w.blue.heldItem = new ItemStack(STONE);
        w.blue.placeBlock(inClaim);
        assertTrue(w.blue.breakBlock(inClaim));

        w.charge();
        w.red.heldItem = new ItemStack(STONE);
        w.red.placeBlock(inClaim);
        ServerPlayer creative = w.player("blue");
        creative.creative = true;
        // Once the core is powered, red's own team may still place, and a creative player of
        // another team may still break.
        assertTrue(creative.breakBlock(inClaim));
        w.level.setBlock(inClaim, Blocks.STONE.defaultBlockState());
        ModConfigs.ENABLE_BLOCK_BREAK_PROTECTION.set(false);
        // With break protection off, an ordinary outsider breaks inside a powered claim. No
        // refusal message was sent anywhere in this test.
        assertTrue(w.blue.breakBlock(inClaim));
        assertTrue(w.blue.messages.isEmpty());
    }

    @Test
    void outsidersInAPoweredClaimGetMiningFatigueWhenEnabled() {
        w.placeCore(w.red, World.CORE);
        ServerPlayer creative = w.player("blue"), spectator = w.player("blue");
        creative.creative = true;
        spectator.spectator = true;
        ModConfigs.ENABLE_MINING_FATIGUE.set(true);
        w.level.tick();
        // Fatigue needs both the config flag and a powered core, so one unpowered tick gives
        // nothing.
        assertTrue(w.blue.effects.isEmpty());

        w.charge();
        w.level.tick();
        // An outsider gets amplifier 1 for 40 ticks, ambient, with no particles and no icon. Red,
        // creative players and spectators are spared.
        assertEquals(new MobEffectInstance(MobEffects.f_19599_, 40, 1, true, false, false), w.blue.effects.get(MobEffects.f_19599_));
        assertTrue(w.red.effects.isEmpty() && creative.effects.isEmpty() && spectator.effects.isEmpty());

        w.blue.effects.clear();
        ModConfigs.ENABLE_MINING_FATIGUE.set(false);
        // With the flag off, the effect is not applied again.
        w.level.tick();
        assertTrue(w.blue.effects.isEmpty());
    }

    @Test
    void explosionsSparePoweredClaimsAndCoresUnlessTurnedOff() {
        w.poweredRedCore();
        BlockPos inClaim = new BlockPos(8, 64, 8), outside = new BlockPos(40, 64, 8);
        w.level.setBlock(inClaim, Blocks.STONE.defaultBlockState());
        w.level.setBlock(outside, Blocks.STONE.defaultBlockState());
        w.level.explode(World.CORE, inClaim, outside);
        // Protection keeps the core and the stone in the powered claim, while the stone outside
        // the claim is destroyed.
        assertEquals(ModBlocks.CORE_BLOCK.get(), w.block(World.CORE));
        assertEquals(Blocks.STONE, w.block(inClaim));
        assertEquals(Blocks.AIR, w.block(outside));
        assertEquals("red", w.owner(0, 0));

        ModConfigs.PROTECT_CLAIMS_FROM_EXPLOSIONS.set(false);
        w.level.explode(World.CORE, inClaim);
        // Unprotected, the blast removes the core, and red's claims end just as when it is broken.
        assertEquals(Blocks.AIR, w.block(World.CORE));
        assertEquals(Blocks.AIR, w.block(inClaim));
        assertFalse(w.claims().hasAnyClaimForTeam("red"));
    }

    @Test
    void claimsAndTheCoreSurviveSavingAndLoading() {
        CoreBlockEntity core = w.poweredRedCore();
        core.setRadius(3);
        ClaimSavedData before = w.claims();
        w.level.saveAndLoad();
        CoreBlockEntity loaded = (CoreBlockEntity) w.level.m_7702_(World.CORE);
        // saveAndLoad rebuilds the core entity and the claim data from what was saved, so the
        // fresh objects must carry the radius, energy, owner and core entry.
        assertNotSame(core, loaded);
        assertNotSame(before, w.claims());
        assertEquals(3, loaded.getRadius());
        assertEquals(10000, loaded.getEnergyStored());
        assertEquals("red", loaded.getOwnerTeam());
        assertEquals("red", w.owner(0, 0));
        assertEquals(World.CORE, w.claims().getTeamCore("red"));
    }
}
