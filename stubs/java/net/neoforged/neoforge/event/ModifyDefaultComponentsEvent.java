// Stand-in for NeoForge's ModifyDefaultComponentsEvent: changes an item's default components.
package net.neoforged.neoforge.event;

import net.minecraft.core.component.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import java.util.function.*;


public class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
	public void modify(ItemLike item, Consumer<DataComponentPatch.Builder> patch) {
		patch.accept(new DataComponentPatch.Builder(item.asItem().components()));
	}
}
