/*
 * Tests a galvanic cell block and a fluid scanner item through the capabilities they expose. The
 * cell's energy capability is read from several faces and from a null side, and its stored energy
 * must survive saving and reloading into a new level. The scanner is read through its item fluid
 * handler and must keep one fluid on the stack itself. Each test builds its own level, so no state
 * passes between tests.
 */
package com.solbeno.materialismcore;

import static org.junit.jupiter.api.Assertions.*;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** J3 galvanic cell and J4 fluid scanner, through the capabilities ModEvents registers. */
class StorageTest {
    /**
     * Both the placement and every capability lookup use this position, so the lookups find the
     * placed cell.
     */
    private static final BlockPos POS = new BlockPos(1, 2, 3);

    @BeforeAll
    static void load() {
        // Runs once before the tests, ahead of any registry lookup they make.
        Host.load();
    }

    private static BlockEntity placeCell(ServerLevel level) {
        // The block entity comes from placing the block, which is why it is read back from the
        // level instead of being constructed.
        level.setBlockAndUpdate(POS, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("materialismcore:galvanic_cell")).defaultBlockState());
        return level.getBlockEntity(POS);
    }

    @Test
    void galvanicCellStoresEnergyOnEverySideAndKeepsItWhenSaved() {
        ServerLevel level = new ServerLevel();
        BlockEntity cell = placeCell(level);
        IEnergyStorage top = level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, Direction.UP);
        IEnergyStorage side = level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, Direction.NORTH);
        // All faces share one buffer: the top takes 60000, so the north face can add only 40000
        // before the 100000 capacity is full.
        assertEquals(60_000, top.receiveEnergy(60_000, false));
        assertEquals(40_000, side.receiveEnergy(60_000, false));
        // A null side reaches the same buffer, and taking 25000 leaves 75000 for the reload check.
        assertEquals(25_000, level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, null).extractEnergy(25_000, false));
        CompoundTag saved = cell.saveWithoutMetadata(HolderLookup.Provider.EMPTY);

        ServerLevel loaded = new ServerLevel();
        // A fresh cell in a new level starts empty, so reading 75000 from its bottom face can only
        // come from the loaded tag.
        placeCell(loaded).loadWithComponents(saved, HolderLookup.Provider.EMPTY);
        assertEquals(75_000, loaded.getCapability(Capabilities.EnergyStorage.BLOCK, POS, Direction.DOWN).getEnergyStored());
    }

    @Test
    void galvanicCellClampsTransfersAndSimulatesWithoutChange() {
        ServerLevel level = new ServerLevel();
        BlockEntity cell = placeCell(level);
        IEnergyStorage energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, Direction.EAST);
        // Taking from an empty cell and receiving a negative amount both move nothing and record
        // no change.
        assertEquals(0, energy.extractEnergy(10, false));
        assertEquals(0, energy.receiveEnergy(-5, false));
        assertEquals(0, cell.changes());
        // Even with Integer.MAX_VALUE requested, the simulated receive reports only the 100000 of
        // free space, and it stores nothing.
        assertEquals(100_000, energy.receiveEnergy(Integer.MAX_VALUE, true));
        assertEquals(0, energy.getEnergyStored());
        assertEquals(0, cell.changes());
        // Only a real transfer records a change, so the counter goes from 0 to 1 here.
        energy.receiveEnergy(300, false);
        assertEquals(1, cell.changes());
        // A request for 1000 is clamped to the 300 held, and the simulated call leaves those 300
        // for the real one.
        assertEquals(300, energy.extractEnergy(1000, true));
        assertEquals(300, energy.extractEnergy(1000, false));
        assertEquals(0, energy.getEnergyStored());
    }

    @Test
    void fluidScannerHoldsOneFluidSampleOnItsStack() {
        ItemStack scanner = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("materialismcore:fluid_scanner")));
        IFluidHandlerItem handler = scanner.getCapability(Capabilities.FluidHandler.ITEM);
        // The first fill sets the sample fluid as water.
        assertEquals(400, handler.fill(new FluidStack(Fluids.WATER, 400), EXECUTE));
        FluidStack steam = new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse("solarpunk:steam")), 100);
        // Steam is refused while water is held, so the scanner keeps a single fluid.
        assertEquals(0, handler.fill(steam, EXECUTE));
        // 5000 mB is clamped to the 600 left beside the 400 already held, which puts capacity at
        // 1000; the simulated call matches the real one.
        assertEquals(600, handler.fill(new FluidStack(Fluids.WATER, 5000), SIMULATE));
        assertEquals(600, handler.fill(new FluidStack(Fluids.WATER, 5000), EXECUTE));
        // Draining a fluid other than the one held gives back an empty stack, and draining 300 by
        // amount leaves 700.
        assertTrue(handler.drain(steam, EXECUTE).isEmpty());
        assertEquals(300, handler.drain(300, EXECUTE).getAmount());

        // A copied stack shows the same 700 mB of water, so the contents travel with the stack's
        // data.
        IFluidHandlerItem again = scanner.copy().getCapability(Capabilities.FluidHandler.ITEM);
        assertTrue(FluidStack.matches(new FluidStack(Fluids.WATER, 700), again.getFluidInTank(0)));
        assertEquals(1, scanner.getMaxStackSize());
    }
}
