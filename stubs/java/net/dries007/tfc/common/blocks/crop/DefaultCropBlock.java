// Stand-in for TFC's single-block crop: dying turns it into its dead crop.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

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
