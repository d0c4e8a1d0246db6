/*
 * Lets TFC chests ride on Create contraptions as mounted item storage. register attaches the
 * deferred register to the mod bus and, during common setup, adds a provider that maps any
 * TFCChestBlock to the one tfc_chest storage type. Type wraps the chest's Container as an item
 * handler and builds a Storage around it. Storage applies TFC's chest item check to both
 * isItemValid and insertItem, and opens TFC's own chest menus when the slot count is 18 or 36.
 */
package com.solbeno.materialismcore.compat;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.chest.ChestMountedStorage;
import com.simibubi.create.api.contraption.storage.item.menu.StorageInteractionWrapper;
import com.simibubi.create.api.contraption.storage.item.simple.SimpleMountedStorage;
import com.simibubi.create.api.contraption.storage.item.simple.SimpleMountedStorageType;
import com.simibubi.create.api.registry.CreateRegistries;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.dries007.tfc.common.blockentities.TFCChestBlockEntity;
import net.dries007.tfc.common.blocks.wood.TFCChestBlock;
import net.dries007.tfc.common.container.RestrictedChestContainer;
import net.dries007.tfc.common.container.TFCContainerTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mounted item storage for TFC chests on Create contraptions. The TFC chest is a plain {@code Container}, wrapped
 * as an item handler; inserts keep TFC's chest item rules.
 */
public final class TFCChestMountedStorage {
	private static final DeferredRegister<MountedItemStorageType<?>> MOUNTED_ITEM_STORAGE_TYPES =
			DeferredRegister.create(CreateRegistries.MOUNTED_ITEM_STORAGE_TYPE, "materialismcore");
	private static final DeferredHolder<MountedItemStorageType<?>, Type> TFC_CHEST =
			MOUNTED_ITEM_STORAGE_TYPES.register("tfc_chest", Type::new);

	private TFCChestMountedStorage() {}

	public static void register(IEventBus modEventBus) {
		MOUNTED_ITEM_STORAGE_TYPES.register(modEventBus);
		// enqueueWork defers the provider registration until setup work runs; the provider returns
		// null for every block that is not a TFCChestBlock, so this type claims only TFC chests.
		modEventBus.addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(() ->
				MountedItemStorageType.REGISTRY.registerProvider(block -> block instanceof TFCChestBlock ? TFC_CHEST.get() : null)
		));
	}

	private static class Type extends SimpleMountedStorageType<Storage> {
		Type() {
			super(Storage.CODEC);
		}

		@Override
		@Nullable
		protected IItemHandler getHandler(Level level, BlockEntity blockEntity) {
			// Only a block entity that is a Container yields a handler; anything else gives null,
			// so no storage is created from it.
			return blockEntity instanceof Container container ? new InvWrapper(container) : null;
		}

		@Override
		protected SimpleMountedStorage createStorage(IItemHandler handler) {
			return new Storage(handler);
		}
	}

	private static class Storage extends ChestMountedStorage {
		static final MapCodec<Storage> CODEC = SimpleMountedStorage.codec(Storage::new);

		Storage(IItemHandler handler) {
			// TFC_CHEST.get() needs the deferred register to be filled already, so a Storage must
			// not be built, by the constructor or by decoding CODEC, before registration has run.
			super(TFC_CHEST.get(), handler);
		}

		@Override
		public boolean isItemValid(int slot, @NotNull ItemStack stack) {
			return TFCChestBlockEntity.isValid(stack) && super.isItemValid(slot, stack);
		}

		@Override
		@NotNull
		public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
			// An empty stack goes on to the parent's own handling; a non-empty stack that TFC's
			// check rejects is returned whole, which means nothing was inserted.
			if (!stack.isEmpty() && !TFCChestBlockEntity.isValid(stack)) return stack;
			return super.insertItem(slot, stack, simulate);
		}

		// TFC's 9x2 and 9x4 chest menus for matching sizes; other sizes use Create's default menu
		@Override
		@Nullable
		protected MenuProvider createMenuProvider(Component name, IItemHandlerModifiable handler, Predicate<Player> stillValid, Consumer<Player> onClose) {
			// Rows come from whole groups of nine slots, so 18 slots give 2 rows and 36 give 4;
			// the value is used only when the switch below matched, so any remainder never
			// matters.
			final int rows = handler.getSlots() / 9;
			final MenuType<?> menuType = switch (handler.getSlots()) {
				case 18 -> TFCContainerTypes.CHEST_9x2.get();
				case 36 -> TFCContainerTypes.CHEST_9x4.get();
				default -> null;
			};
			if (menuType == null) return super.createMenuProvider(name, handler, stillValid, onClose);

			// The handler is adapted back into a Container that carries the stillValid and onClose
			// callbacks, because TFC's RestrictedChestContainer takes a Container rather than an
			// item handler.
			final Container container = new StorageInteractionWrapper(handler, stillValid, onClose);
			return new SimpleMenuProvider((id, inventory, player) -> new RestrictedChestContainer(menuType, id, inventory, container, rows), name);
		}
	}
}
