// Stand-in for Create's ArmInteractionPoint: a block the mechanical arm puts items into or takes them from.
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.items.*;

public class ArmInteractionPoint {
	protected final Level level;
	protected final BlockPos pos;
	protected final BlockState state;

	public ArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
		this.level = level;
		this.pos = pos;
		this.state = state;
	}

	protected IItemHandler getHandler(ArmBlockEntity armBlockEntity) {
		return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
	}

	/** Returns what is left over. */
	public ItemStack insert(ArmBlockEntity armBlockEntity, ItemStack stack, boolean simulate) {
		IItemHandler handler = getHandler(armBlockEntity);
		if (handler == null) return stack;
		for (int slot = 0; slot < handler.getSlots() && !stack.isEmpty(); slot++) stack = handler.insertItem(slot, stack, simulate);
		return stack;
	}

	public ItemStack extract(ArmBlockEntity armBlockEntity, int slot, int amount, boolean simulate) {
		IItemHandler handler = getHandler(armBlockEntity);
		return handler == null ? ItemStack.EMPTY : handler.extractItem(slot, amount, simulate);
	}
}
