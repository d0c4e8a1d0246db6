// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	void setChanged();

	boolean stillValid(Player player);

	void clearContent();

	default int getMaxStackSize() {
		return 99;
	}

	default boolean canPlaceItem(int slot, ItemStack stack) {
		return true;
	}

	default void stopOpen(Player player) {
	}
}
