// Stand-in for TFC's FarmlandBlock: hydration from the level's rainfall.
package net.dries007.tfc.common.blocks.soil;

import net.dries007.tfc.common.blockentities.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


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
