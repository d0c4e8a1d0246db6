// Stand-in for TFC's DoubleCropBlock: a two-block crop; dying leaves the dead crop at the bottom and clears the top.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DoubleCropBlock extends DefaultCropBlock {
	public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);

	public DoubleCropBlock(Properties properties, Block dead) {
		super(properties, dead);
		registerDefaultState(defaultBlockState().setValue(PART, Part.BOTTOM));
	}

	@Override
	public void die(Level level, BlockPos pos, BlockState state, boolean fullyGrown) {
		BlockPos bottom = state.getValue(PART) == Part.BOTTOM ? pos : pos.below();
		level.setBlockAndUpdate(bottom.above(), Blocks.AIR.defaultBlockState());
		super.die(level, bottom, state, fullyGrown);
	}

	public enum Part { BOTTOM, TOP }
}
