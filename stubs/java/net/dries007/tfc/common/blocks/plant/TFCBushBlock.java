// Stand-in for TFC's TFCBushBlock.
package net.dries007.tfc.common.blocks.plant;

import net.minecraft.world.level.block.*;

public class TFCBushBlock extends BushBlock {
	public TFCBushBlock(Properties properties) {
		super(properties);
	}
}
