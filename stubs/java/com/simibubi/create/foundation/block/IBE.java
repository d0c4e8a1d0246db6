// Stand-in for Create's IBE: a block whose block entity type is registered under the block's own id.
package com.simibubi.create.foundation.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface IBE extends EntityBlock {
	@Override
	default BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return BuiltInRegistries.BLOCK_ENTITY_TYPE.get(BuiltInRegistries.BLOCK.getKey(state.getBlock())).create(pos, state);
	}
}
