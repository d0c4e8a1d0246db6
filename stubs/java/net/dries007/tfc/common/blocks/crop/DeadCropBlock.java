// Stand-in for TFC's DeadCropBlock.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.world.level.block.*;

public class DeadCropBlock extends Block {
	public DeadCropBlock(Properties properties) {
		super(properties.noCollission());
	}
}
