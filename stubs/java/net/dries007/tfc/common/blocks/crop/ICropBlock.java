// Stand-in for TFC's ICropBlock.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface ICropBlock {
    void die(Level level, BlockPos pos, BlockState state, boolean fullyGrown);
}
