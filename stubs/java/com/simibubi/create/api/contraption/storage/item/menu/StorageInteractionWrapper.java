// Stand-in for Create's StorageInteractionWrapper: a mounted storage seen as a vanilla Container by a menu.
package com.simibubi.create.api.contraption.storage.item.menu;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;
import java.util.function.*;


public class StorageInteractionWrapper implements Container {
	private final IItemHandlerModifiable handler;
	private final Predicate<Player> stillValid;
	private final Consumer<Player> onClose;

	public StorageInteractionWrapper(IItemHandlerModifiable handler, Predicate<Player> stillValid, Consumer<Player> onClose) {
		this.handler = handler;
		this.stillValid = stillValid;
		this.onClose = onClose;
	}

	@Override public int getContainerSize() { return handler.getSlots(); }
	@Override public ItemStack getItem(int slot) { return handler.getStackInSlot(slot); }
	@Override public void setItem(int slot, ItemStack stack) { handler.setStackInSlot(slot, stack); }
	@Override public ItemStack removeItem(int slot, int amount) { return handler.extractItem(slot, amount, false); }
	@Override public boolean canPlaceItem(int slot, ItemStack stack) { return handler.isItemValid(slot, stack); }
	@Override public void setChanged() {}
	@Override public boolean stillValid(Player player) { return stillValid.test(player); }
	@Override public void stopOpen(Player player) { onClose.accept(player); }

	@Override
	public boolean isEmpty() {
		for (int slot = 0; slot < getContainerSize(); slot++) if (!getItem(slot).isEmpty()) return false;
		return true;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void clearContent() {
		for (int slot = 0; slot < getContainerSize(); slot++) setItem(slot, ItemStack.EMPTY);
	}
}
