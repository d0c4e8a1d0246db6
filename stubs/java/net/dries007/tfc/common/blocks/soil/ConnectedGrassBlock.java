// Stand-in for TFC's ConnectedGrassBlock: grass that knows its dirt.
package net.dries007.tfc.common.blocks.soil;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ConnectedGrassBlock extends Block {
	private final Block dirt;

	public ConnectedGrassBlock(Properties properties, Block dirt) {
		super(properties);
		this.dirt = dirt;
	}

	public BlockState getDirt() {
		return dirt.defaultBlockState();
	}
}
