// Stand-in for Firmalife's LargePlanterBlockEntity: water from 0 to 1 and the side it last came from.
package com.eerussianguy.firmalife.common.blockentities;

import com.eerussianguy.firmalife.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class LargePlanterBlockEntity extends BlockEntity implements ClimateReceiver {
	public float water;
	public Direction from;

	public LargePlanterBlockEntity(BlockPos pos, BlockState state) {
		super(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(FirmaLife.LARGE_PLANTER), pos, state);
	}

	@Override
	public void addWater(float amount, Direction direction) {
		water = Math.min(1, water + amount);
		from = direction;
		setChanged();
	}
}
