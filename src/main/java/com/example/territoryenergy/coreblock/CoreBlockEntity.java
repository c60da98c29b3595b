/*
 * Holds a core's state: owner team name, claim radius, an energy buffer and a counter of received
 * energy. Each server tick, serverTick snapshots the counter. Every 20 ticks it also re-applies
 * the configured capacity and radius limits, rebuilding the team's chunk square when the radius
 * was clamped, and it then charges the radius-dependent cost. The same fields go to NBT for saving
 * and into the update tag that CoreScreen reads through CoreMenu. onLoad registers the entity with
 * CoreManager and exposes the buffer as the Forge energy capability; m_7651_ unregisters it.
 */
package com.example.territoryenergy.coreblock;

import com.example.territoryenergy.ClaimSavedData;
import com.example.territoryenergy.CoreManager;
import com.example.territoryenergy.ModBlockEntities;
import com.example.territoryenergy.ModConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoreBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Starts at 1, which makes the cost equal to the base cost and the claim square a single
     * chunk.
     */
    private int radius = 1;
    /**
     * lastReceived accumulates energy accepted since the previous serverTick; displayReceived
     * holds the total from the last completed tick and is what getLastReceived reports and what is
     * saved.
     */
    private int lastReceived = 0;
    private int displayReceived = 0;
    /**
     * An empty string means unowned, which turns off the ownership checks in CoreBlock.
     */
    private String ownerTeamName = "";

    /**
     * Each receive call accepts at most 50000. Extraction is built as zero, so outside extraction
     * yields nothing and only consume drains the buffer.
     */
    private final CustomEnergyStorage energy = new CustomEnergyStorage(
            ModConfigs.MAX_ENERGY_CAPACITY.get(), // ← Config'den oku
            50000
    );
    /**
     * Stays empty until onLoad, so capability queries made before loading get an empty optional.
     */
    private LazyOptional<IEnergyStorage> energyCap = LazyOptional.empty();

    public CoreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CORE_BE.get(), pos, state);
    }

    public void addEnergyDebug(int amount) {
        energy.receiveEnergy(amount, false);
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public int getLastReceived() { return displayReceived; }
    /**
     * True when at least one tick's cost is stored: with 30 stored and a cost of 40, the core
     * reads as unpowered.
     */
    public boolean isPowered() { return energy.getEnergyStored() >= getCostPerTick(); }
    public String getOwnerTeam() { return ownerTeamName; }

    public void setOwnerTeam(String teamName) {
        // Null is stored as "", keeping the field non-null for the isEmpty checks elsewhere.
        this.ownerTeamName = teamName != null ? teamName : "";
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Clamps into the configured range: with min 1 and max 5, a request for 7 stores 5 and a
     * request for 0 stores 1.
     */
    public void setRadius(int radius) {
        // ← Config'den min-max oku
        this.radius = Math.max(ModConfigs.MIN_RADIUS.get(),
                Math.min(ModConfigs.MAX_RADIUS.get(), radius));
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public int getEnergyStored() {
        return energy.getEnergyStored();
    }

    public int getMaxEnergyStored() {
        return energy.getMaxEnergyStored();
    }

    /**
     * Cost grows geometrically with radius as base * rate^(radius - 1), rounded up and never below
     * 1. Base 10 and rate 1.5 give 10 at radius 1 and 22.5 → 23 at radius 3, while a base of 0.2
     * still costs 1.
     */
    public int getCostPerTick() {
        double costD = ModConfigs.BASE_ENERGY_COST.get()
                * Math.pow(ModConfigs.ENERGY_GROWTH_RATE.get(), radius - 1);

        return (int) Math.max(1, Math.ceil(costD));
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, CoreBlockEntity be) {
        if (level.f_46443_) return;
        // The snapshot is taken before the reset, so displayReceived holds everything received
        // between the previous tick and this one.
        be.displayReceived = be.lastReceived;
        be.lastReceived = 0;

        // The config maintenance below runs only when m_46467_() is a multiple of 20.
        if (level.m_46467_() % 20 == 0) {
            boolean needsClaimUpdate = false;

            // ← Energy capacity'yi güncelle (config değişirse)
            int configMaxEnergy = ModConfigs.MAX_ENERGY_CAPACITY.get();
            // A shrinking configured capacity truncates the stored energy through setCapacity.
            if (be.energy.getMaxEnergyStored() != configMaxEnergy) {
                be.energy.setCapacity(configMaxEnergy);
            }

            int minR = ModConfigs.MIN_RADIUS.get();
            int maxR = ModConfigs.MAX_RADIUS.get();

            // Only a radius outside the current config range triggers a rebuild; a radius already
            // in range keeps the existing claims.
            if (be.radius < minR) {
                be.radius = minR;
                needsClaimUpdate = true;
            } else if (be.radius > maxR) {
                be.radius = maxR;
                needsClaimUpdate = true;
            }

            if (needsClaimUpdate && be.ownerTeamName != null && !be.ownerTeamName.isEmpty()) {
                ClaimSavedData data = ClaimSavedData.get((ServerLevel) level);

                // The team's claims are dropped first, so the rebuilt square replaces the old one
                // instead of adding to it.
                data.removeAllClaimsForTeam(be.ownerTeamName);

                // The arithmetic shift floors negative values: block x -1 gives chunk -1, and
                // block x 33 gives chunk 2.
                int centerX = pos.m_123341_() >> 4;
                int centerZ = pos.m_123343_() >> 4;
                // The loops cover a square of side 2 * radius - 1: radius 3 claims offsets -2..2
                // on both axes, 25 chunks.
                int extent = be.radius - 1;

                for (int x = -extent; x <= extent; x++) {
                    for (int z = -extent; z <= extent; z++) {
                        data.addClaim(new ChunkPos(centerX + x, centerZ + z), be.ownerTeamName);
                    }
                }

                // Güncel hali veritabanına tekrar yaz
                data.setTeamCore(be.ownerTeamName, pos);
            }

            // Runs on every 20th tick whether or not anything above changed, so the per-tick
            // energy changes are pushed on that schedule.
            be.m_6596_();
            level.m_7260_(pos, state, state, 3);
        }

        // The cost is charged after the maintenance step, so a clamped radius is charged at its
        // new value.
        int cost = be.getCostPerTick();
        be.energy.consume(cost);
    }

    @Override
    public void m_7651_() {
        // Server side only, matching the registration in onLoad.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            CoreManager.removeCore(this);
        }
        super.m_7651_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // These four keys are read back in m_142466_ and also fill the update tag built by
        // m_5995_.
        tag.m_128405_("Radius", radius);
        tag.m_128405_("Energy", energy.getEnergyStored());
        tag.m_128359_("OwnerTeam", ownerTeamName);
        tag.m_128405_("DisplayReceived", displayReceived);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Values are taken from the tag as stored; the next 20-tick step in serverTick brings the
        // radius into range, and setEnergy clamps energy to the current capacity.
        radius = tag.m_128451_("Radius");
        energy.setEnergy(tag.m_128451_("Energy"));
        ownerTeamName = tag.m_128461_("OwnerTeam");
        displayReceived = tag.m_128451_("DisplayReceived");
    }

    @Override
    public void onLoad() {
        super.onLoad();
        energyCap = LazyOptional.of(() -> energy);
        if (f_58857_ != null && !f_58857_.f_46443_) {
            CoreManager.addCore(this);
        }
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCap.invalidate();
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the energy capability is answered here, on every side; any other request goes to
        // the superclass.
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // Reuses the save method so the client copy receives radius, energy, owner and
        // displayReceived.
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this entity, which carries the update tag from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Core Control");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        // The server builds the menu straight from this entity; the buffer constructor in CoreMenu
        // is the other path.
        return new CoreMenu(id, playerInv, this);
    }

    /**
     * Non-static, so receiveEnergy can add into the owning entity's lastReceived.
     */
    private class CustomEnergyStorage extends EnergyStorage {
        public CustomEnergyStorage(int capacity, int maxReceive) {
            super(capacity, maxReceive, 0);
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // Simulated receives are not counted, so the received total includes only energy
            // actually stored.
            int received = super.receiveEnergy(maxReceive, simulate);
            if (!simulate) {
                CoreBlockEntity.this.lastReceived += received;
            }
            return received;
        }

        public void setEnergy(int value) {
            // Loading 80000 into a capacity of 50000 stores 50000, and a negative value stores 0.
            this.energy = Math.max(0, Math.min(this.capacity, value));
        }

        public void setCapacity(int newCapacity) {
            this.capacity = newCapacity;
            if (this.energy > this.capacity) {
                this.energy = this.capacity;
            }
        }

        public boolean consume(int amount) {
            // All-or-nothing: with 30 stored and 40 requested, nothing is taken and false is
            // returned.
            if (this.energy < amount) return false;
            this.energy -= amount;
            return true;
        }
    }
}
