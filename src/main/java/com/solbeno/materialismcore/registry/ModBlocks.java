/*
 * Declares the mod's blocks on a deferred register. BLOCKS has to be attached to the mod event bus
 * before GALVANIC_CELL's supplier resolves, and both the block entity type and the block item read
 * that supplier.
 */
package com.solbeno.materialismcore.registry;

import com.solbeno.materialismcore.block.GalvanicCellBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "materialismcore");

    /** Stores FE; its block entity is {@link ModBlockEntities#GALVANIC_CELL}. */
    public static final Supplier<GalvanicCellBlock> GALVANIC_CELL =
            BLOCKS.register("galvanic_cell", () -> new GalvanicCellBlock(BlockBehaviour.Properties.of()));
}
