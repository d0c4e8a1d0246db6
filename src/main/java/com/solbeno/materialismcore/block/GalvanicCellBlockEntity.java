/*
 * Keeps one galvanic cell's energy as an int. GalvanicCellEnergyStorage reads and writes it
 * through getEnergy and setEnergy, and the value persists with the world under the NBT key Energy.
 */
package com.solbeno.materialismcore.block;

import com.solbeno.materialismcore.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds up to {@link #CAPACITY} FE, saved with the block entity. */
public class GalvanicCellBlockEntity extends BlockEntity {
    public static final int CAPACITY = 100_000;

    /**
     * setEnergy does not range-check this value; GalvanicCellEnergyStorage keeps its own writes
     * within 0 to CAPACITY.
     */
    private int energy;

    public GalvanicCellBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GALVANIC_CELL.get(), pos, state);
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
        // Marks the block entity dirty so the new value is written on the next save; without it
        // the change could be lost on unload.
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Energy", energy);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // getInt returns 0 for a missing key, so a tag without Energy loads as an empty cell.
        energy = tag.getInt("Energy");
    }
}
