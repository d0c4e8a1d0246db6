// Stand-in for TFC's TFCChestBlock: a chest of a fixed number of slots.
package net.dries007.tfc.common.blocks.wood;

import net.dries007.tfc.common.blockentities.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class TFCChestBlock extends Block implements EntityBlock {
	public final int slots;

	public TFCChestBlock(Properties properties, int slots) {
		super(properties);
		this.slots = slots;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TFCChestBlockEntity(pos, state);
	}
}
