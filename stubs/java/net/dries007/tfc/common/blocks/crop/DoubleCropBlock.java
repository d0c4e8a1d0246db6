// Stand-in for TFC's DoubleCropBlock: a two-block crop; dying leaves the dead crop at the bottom and clears the top.
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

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
