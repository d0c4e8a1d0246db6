// Stand-in for NeoForge's InvWrapper: a Container seen as an item handler.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;

/**
 * This stub extends ItemStackHandler to reuse its insert and extract logic, but NeoForge's
 * InvWrapper does not extend it.
 */
public class InvWrapper extends ItemStackHandler {
	private final Container inv;

	public InvWrapper(Container inv) {
		super(0);
		this.inv = inv;
	}

	@Override public int getSlots() { return inv.getContainerSize(); }
	@Override public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
	@Override public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }
	@Override public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.setItem(slot, stack);
		inv.setChanged();
	}
}
