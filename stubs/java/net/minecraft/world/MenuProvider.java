// Stand-in for Minecraft's MenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

/**
 * Unlike Minecraft's MenuProvider, this one does not extend MenuConstructor.
 */
public interface MenuProvider {
	Component getDisplayName();

	AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);
}
