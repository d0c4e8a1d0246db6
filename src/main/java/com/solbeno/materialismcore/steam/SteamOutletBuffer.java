package com.solbeno.materialismcore.steam;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.UnknownNullability;

/**
 * Pressurized steam (mB) a working engine has produced and not yet handed to the pipe.
 */
public class SteamOutletBuffer implements INBTSerializable<CompoundTag> {

    public static final int CAPACITY = 1000;

    private int amount;
    /** Generation is fractional; carry the remainder between additions. */
    private float partial;

    public int amount() {
        return amount;
    }

    /**
     * Produces up to {@code mb} more. Nothing is made once the buffer is full.
     *
     * @return whether the stored amount changed
     */
    public boolean add(float mb) {
        // A full buffer discards new production, including the fraction, until something drains
        // it.
        if (amount >= CAPACITY) return false;
        partial += mb;
        // Truncation keeps the fraction. For example, 0.4 per call yields 1 mB on every third call
        // (0.4, 0.8, 1.2), leaving 0.2.
        int whole = (int) partial;
        if (whole <= 0) return false;
        partial -= whole;
        // Whole mB beyond CAPACITY are lost.
        amount = Math.min(CAPACITY, amount + whole);
        return true;
    }

    /**
     * @return how much was (or, if simulating, would be) handed over.
     */
    public int drain(int maxMb, boolean execute) {
        int moved = Math.min(maxMb, amount);
        if (execute) amount -= moved;
        return moved;
    }

    @Override
    public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("Amount", amount);
        tag.putFloat("Partial", partial);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
        // Missing keys read as 0, so a tag without these entries loads as an empty buffer.
        amount = tag.getInt("Amount");
        partial = tag.getFloat("Partial");
    }
}
