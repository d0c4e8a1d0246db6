// Stand-in for TFMG's blocks that carry a block entity.
package com.drmangotea.tfmg.base;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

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
