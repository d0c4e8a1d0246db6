/*
 * Exposes a galvanic cell block entity as a NeoForge energy storage that looks the same from every
 * side. Each transfer is clamped to the room left or the energy held, written back through
 * setEnergy unless simulated, and returned as the amount moved.
 */
package com.solbeno.materialismcore.block;

import net.neoforged.neoforge.energy.IEnergyStorage;

/** The galvanic cell's energy, the same on every side. */
public record GalvanicCellEnergyStorage(GalvanicCellBlockEntity cell) implements IEnergyStorage {

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Clamped to the free room and never negative; simulated calls change nothing.
        int received = Math.max(0, Math.min(maxReceive, GalvanicCellBlockEntity.CAPACITY - cell.getEnergy()));
        if (!simulate && received > 0) cell.setEnergy(cell.getEnergy() + received);
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // For example, with 300 stored a request for 500 extracts 300, and a negative request
        // extracts 0.
        int extracted = Math.max(0, Math.min(maxExtract, cell.getEnergy()));
        if (!simulate && extracted > 0) cell.setEnergy(cell.getEnergy() - extracted);
        return extracted;
    }

    @Override public int getEnergyStored() { return cell.getEnergy(); }
    @Override public int getMaxEnergyStored() { return GalvanicCellBlockEntity.CAPACITY; }
    @Override public boolean canExtract() { return true; }
    @Override public boolean canReceive() { return true; }
}
