// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;
	private final int containerRows;

	/**
	 * Adds no slots and skips Minecraft's container size check.
	 */
	public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
		super(type, containerId);
		this.container = container;
		this.containerRows = rows;
	}

	public Container getContainer() { return container; }
	public int getRowCount() { return containerRows; }
}
