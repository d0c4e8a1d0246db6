// Stand-in for Create's SteamEngineBlockEntity: finds the shaft it drives and the boiler tank behind it.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.*;
import com.simibubi.create.content.fluids.tank.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class SteamEngineBlockEntity extends SmartBlockEntity {
	public SteamEngineBlockEntity(BlockPos pos, BlockState state) {
		super(Create.STEAM_ENGINE_BE, pos, state);
	}

	/**
	 * No behaviours are added in this stub, so getBehaviour gives null for every type, while
	 * Create's engine adds a direction scroll option.
	 */
	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	@Override
	public void tick() {
		super.tick();
	}

	public PoweredShaftBlockEntity getShaft() {
		return level.getBlockEntity(SteamEngineBlock.getShaftPos(getBlockState(), worldPosition)) instanceof PoweredShaftBlockEntity shaft ? shaft : null;
	}

	public FluidTankBlockEntity getTank() {
		BlockPos behind = worldPosition.relative(getBlockState().getValue(SteamEngineBlock.FACING).getOpposite());
		return level.getBlockEntity(behind) instanceof FluidTankBlockEntity tank ? tank : null;
	}
}
