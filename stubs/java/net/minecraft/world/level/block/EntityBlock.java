// Stand-in for Minecraft's EntityBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface EntityBlock {
	BlockEntity newBlockEntity(BlockPos pos, BlockState state);
}
