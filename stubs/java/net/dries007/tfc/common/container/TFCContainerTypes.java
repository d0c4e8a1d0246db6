// Stand-in for TFC's TFCContainerTypes: the 9x2 and 9x4 chest menu types.
package net.dries007.tfc.common.container;

import net.minecraft.world.inventory.*;
import java.util.function.*;


public final class TFCContainerTypes {
	public static final Supplier<MenuType<RestrictedChestContainer>> CHEST_9x2 = menu("tfc:chest_9x2");
	public static final Supplier<MenuType<RestrictedChestContainer>> CHEST_9x4 = menu("tfc:chest_9x4");

	private TFCContainerTypes() {}

	/**
	 * Never put in a registry here, unlike TFC's registered menu types.
	 */
	private static Supplier<MenuType<RestrictedChestContainer>> menu(String name) {
		MenuType<RestrictedChestContainer> type = new MenuType<>(name);
		return () -> type;
	}
}
