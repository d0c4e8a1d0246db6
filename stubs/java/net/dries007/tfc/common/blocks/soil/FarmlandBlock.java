// Stand-in for TFC's FarmlandBlock: hydration from the level's rainfall.
package net.dries007.tfc.common.blocks.soil;

import net.dries007.tfc.common.blockentities.FarmlandBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Map;
import java.util.WeakHashMap;

public class FarmlandBlock extends Block implements EntityBlock {
    /** Yearly rainfall (mm) of each level; absent means 0. */
    public static final Map<Level, Float> RAINFALL = new WeakHashMap<>();

    public FarmlandBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FarmlandBlockEntity(pos, state);
    }

    // Rain hydration is a fifth of the rainfall: 250 mm gives 50.
    public static int getInstantHydration(Level level, BlockPos pos, long calendarTick) {
        return getInstantHydrationFromRainHydration(level, pos, (int) (RAINFALL.getOrDefault(level, 0f) / 5));
    }

    public static int getInstantHydrationFromRainHydration(Level level, BlockPos pos, int rainHydration) {
        return Math.min(rainHydration, 100);
    }
}
