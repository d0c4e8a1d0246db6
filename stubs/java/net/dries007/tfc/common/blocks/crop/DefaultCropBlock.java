// Stand-in for TFC's single-block crop: dying turns it into its dead crop.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class DefaultCropBlock extends Block implements ICropBlock {
	private final Block dead;

	public DefaultCropBlock(Properties properties, Block dead) {
		super(properties.noCollission());
		this.dead = dead;
	}

	@Override
	public void die(Level level, BlockPos pos, BlockState state, boolean fullyGrown) {
		level.setBlockAndUpdate(pos, dead.defaultBlockState());
	}
}
