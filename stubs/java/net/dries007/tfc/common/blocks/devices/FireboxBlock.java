// Stand-in for TFC's firebox block.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blockentities.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class FireboxBlock extends Block implements EntityBlock {
	public FireboxBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new FireboxBlockEntity(pos, state);
	}
}
