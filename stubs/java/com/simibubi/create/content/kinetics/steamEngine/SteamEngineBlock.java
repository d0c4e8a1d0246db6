// Stand-in for Create's SteamEngineBlock: sits on a fluid tank and faces away from it, toward its shaft.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.foundation.block.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SteamEngineBlock extends Block implements IBE {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;

	public SteamEngineBlock() {
		super(Properties.of());
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	public static BlockPos getShaftPos(BlockState state, BlockPos pos) {
		return pos.relative(state.getValue(FACING));
	}
}
