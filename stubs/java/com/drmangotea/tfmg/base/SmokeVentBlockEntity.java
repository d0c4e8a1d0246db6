// Stand-in base for TFMG's exhaust and smokestack: lets its tank out as smoke, one puff per 10 mB.
package com.drmangotea.tfmg.base;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.templates.*;
import java.util.*;

public abstract class SmokeVentBlockEntity extends SmartBlockEntity {
	public FluidTank tankInventory = new FluidTank(1000);
	// mB taken from the tank and not yet let out.
	private int smoke;

	protected SmokeVentBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	/** Takes up to 100 mB from the tank; true while a puff is due. */
	protected boolean puff() {
		smoke += tankInventory.drain(100, IFluidHandler.FluidAction.EXECUTE).getAmount();
		if (smoke <= 0) return false;
		smoke -= 10;
		return true;
	}
}
