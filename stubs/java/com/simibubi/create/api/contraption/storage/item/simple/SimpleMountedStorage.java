// Stand-in for Create's SimpleMountedStorage: a copy of a block's items, carried on a contraption.
package com.simibubi.create.api.contraption.storage.item.simple;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.simibubi.create.api.contraption.storage.item.*;
import com.simibubi.create.api.contraption.storage.item.menu.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;
import java.util.*;
import java.util.function.*;


public class SimpleMountedStorage extends ItemStackHandler {
	private static final List<MenuType<ChestMenu>> MENUS = List.of(MenuType.GENERIC_9x1, MenuType.GENERIC_9x2,
			MenuType.GENERIC_9x3, MenuType.GENERIC_9x4, MenuType.GENERIC_9x5, MenuType.GENERIC_9x6);

	public final MountedItemStorageType<?> type;

	public SimpleMountedStorage(MountedItemStorageType<?> type, IItemHandler handler) {
		super(handler.getSlots());
		this.type = type;
		for (int slot = 0; slot < handler.getSlots(); slot++) stacks.set(slot, handler.getStackInSlot(slot).copy());
	}

	/** Saves the items as {"items": [{"id", "count"}, ...]}, one entry a slot. */
	public static <T extends SimpleMountedStorage> MapCodec<T> codec(Function<IItemHandler, T> factory) {
		// Saves only each slot's item id and count, so item components are lost; Create writes
		// whole stacks with the item stack codec.
		return MapCodec.of(object -> {
			if (!object.has("items")) return DataResult.error(() -> "No key items");
			JsonArray items = object.getAsJsonArray("items");
			ItemStackHandler handler = new ItemStackHandler(items.size());
			for (int slot = 0; slot < items.size(); slot++) {
				JsonObject item = items.get(slot).getAsJsonObject();
				handler.setStackInSlot(slot, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item.get("id").getAsString())), item.get("count").getAsInt()));
			}
			return DataResult.success(factory.apply(handler));
		}, (storage, object) -> {
			JsonArray items = new JsonArray();
			for (int slot = 0; slot < storage.getSlots(); slot++) {
				ItemStack stack = storage.getStackInSlot(slot);
				JsonObject item = new JsonObject();
				item.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				item.addProperty("count", stack.getCount());
				items.add(item);
			}
			object.add("items", items);
		});
	}

	/** The menu a player opens on this storage. */
	public MenuProvider openMenu(Component name, Predicate<Player> stillValid, Consumer<Player> onClose) {
		return createMenuProvider(name, this, stillValid, onClose);
	}

	/** A vanilla chest menu of slots / 9 rows; null for sizes no chest menu fits. */
	protected MenuProvider createMenuProvider(Component name, IItemHandlerModifiable handler, Predicate<Player> stillValid, Consumer<Player> onClose) {
		int rows = handler.getSlots() / 9;
		if (rows < 1 || rows > MENUS.size()) return null;
		return new SimpleMenuProvider((id, inventory, player) -> new ChestMenu(MENUS.get(rows - 1), id, inventory,
				new StorageInteractionWrapper(handler, stillValid, onClose), rows), name);
	}
}
