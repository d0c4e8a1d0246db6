// Stand-in for TFMG's ExhaustBlockEntity: burns off its tank as smoke.
package com.drmangotea.tfmg.content.machinery.misc.exhaust;

import com.drmangotea.tfmg.base.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.templates.*;
import java.util.*;


public class ExhaustBlockEntity extends SmartBlockEntity {
	public FluidTank tankInventory = new FluidTank(1000);
	// mB taken from the tank and not yet let out; one puff per 10 mB.
	private int smoke;

	public ExhaustBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	@Override
	public void tick() {
		super.tick();
		smoke += tankInventory.drain(100, IFluidHandler.FluidAction.EXECUTE).getAmount();
		if (smoke > 0) {
			smoke -= 10;
			makeParticles();
		}
	}

	public void makeParticles() {
		TFMGUtils.spawnSmokeParticles(level, worldPosition.getX() + 0.5, worldPosition.getY() + 1, worldPosition.getZ() + 0.5);
	}
}
