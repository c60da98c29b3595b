// Stand-in for Forge: what holds energy.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);
    int getEnergyStored();
    int getMaxEnergyStored();
}
