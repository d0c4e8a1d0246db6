// Stand-in for Create's AllArmInteractionPointTypes.
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public final class AllArmInteractionPointTypes {
	private AllArmInteractionPointTypes() {}

	public static class DepositOnlyArmInteractionPoint extends ArmInteractionPoint {
		public DepositOnlyArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
			super(type, level, pos, state);
		}

		@Override
		public ItemStack extract(ArmBlockEntity armBlockEntity, int slot, int amount, boolean simulate) {
			return ItemStack.EMPTY;
		}
	}
}
