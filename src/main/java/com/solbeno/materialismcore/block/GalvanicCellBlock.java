/*
 * A plain block that owns a block entity: each placed galvanic cell gets its own
 * GalvanicCellBlockEntity from newBlockEntity, and that entity holds the cell's stored energy.
 */
package com.solbeno.materialismcore.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GalvanicCellBlock extends Block implements EntityBlock {
    public GalvanicCellBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GalvanicCellBlockEntity(pos, state);
    }
}
