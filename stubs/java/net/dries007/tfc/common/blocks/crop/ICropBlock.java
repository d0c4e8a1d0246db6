// Stand-in for TFC's ICropBlock.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public interface ICropBlock {
	void die(Level level, BlockPos pos, BlockState state, boolean fullyGrown);
}
