// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.parse("air"), new Item(new Item.Properties()));

	private Items() {}
}
