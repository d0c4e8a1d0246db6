// Stand-in for TFMG's blocks that carry a block entity.
package com.drmangotea.tfmg.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TFMGEntityBlock<T extends BlockEntity> extends Block implements EntityBlock {
    public BlockEntityType<T> type;

    public TFMGEntityBlock(Factory<T> factory) {
        super(Properties.of());
        type = BlockEntityType.Builder.<T>of((pos, state) -> factory.create(type, pos, state), this).build(null);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return type.create(pos, state);
    }

    public interface Factory<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }
}
