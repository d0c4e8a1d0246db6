// Stand-in for TFC's RestrictedChestContainer: a chest menu over a TFC chest's slots.
package net.dries007.tfc.common.container;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class RestrictedChestContainer extends ChestMenu {
	public RestrictedChestContainer(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
		super(type, id, inventory, container, rows);
	}
}
