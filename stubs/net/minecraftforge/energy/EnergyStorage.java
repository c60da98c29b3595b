// Stand-in for Forge: energy storage that takes at most maxReceive a call, up to its capacity; nothing extracts here.
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage {
    protected int energy, capacity, maxReceive;

    /**
     * maxExtract is ignored here, unlike Forge.
     */
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
    }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += received;
        return received;
    }

    public int getEnergyStored() { return energy; }
    public int getMaxEnergyStored() { return capacity; }
}
