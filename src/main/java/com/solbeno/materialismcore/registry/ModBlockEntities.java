/*
 * Registers the galvanic cell's block entity type under materialismcore; the type creates
 * GalvanicCellBlockEntity instances and is tied to the block from ModBlocks.
 */
package com.solbeno.materialismcore.registry;

import com.solbeno.materialismcore.block.GalvanicCellBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "materialismcore");

    /**
     * GalvanicCellBlockEntity's constructor calls get() on this supplier, so a cell can only be
     * created after registration.
     */
    public static final Supplier<BlockEntityType<GalvanicCellBlockEntity>> GALVANIC_CELL =
            BLOCK_ENTITIES.register("galvanic_cell",
                    () -> BlockEntityType.Builder.of(GalvanicCellBlockEntity::new, ModBlocks.GALVANIC_CELL.get()).build(null));
}
