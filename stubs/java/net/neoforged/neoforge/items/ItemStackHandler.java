// Stand-in for NeoForge's ItemStackHandler: slots of stacks with real insert and extract.
package net.neoforged.neoforge.items;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler(int size) {
		stacks = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	@Override public int getSlots() { return stacks.size(); }
	@Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	@Override public int getSlotLimit(int slot) { return 99; }
	@Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty()) return ItemStack.EMPTY;
		if (!isItemValid(slot, stack)) return stack;
		ItemStack existing = getStackInSlot(slot);
		if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing)) return stack;
		int moved = Math.min(Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount(), stack.getCount());
		if (moved <= 0) return stack;
		if (!simulate) setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = getStackInSlot(slot);
		if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
		// NeoForge caps each extraction at the stack's max stack size, but this stub can take the
		// whole slot count at once.
		int taken = Math.min(amount, existing.getCount());
		if (!simulate) setStackInSlot(slot, existing.copyWithCount(existing.getCount() - taken));
		return existing.copyWithCount(taken);
	}

	protected void onContentsChanged(int slot) {
	}
}
