// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.energy.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.items.*;

public final class Capabilities {
	private Capabilities() {}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("neoforge", path);
	}

	public static final class EnergyStorage {
		public static final BlockCapability<IEnergyStorage, Direction> BLOCK = BlockCapability.createSided(id("energy"), IEnergyStorage.class);
		public static final ItemCapability<IEnergyStorage, Void> ITEM = ItemCapability.createVoid(id("energy"), IEnergyStorage.class);
	}

	public static final class FluidHandler {
		public static final BlockCapability<IFluidHandler, Direction> BLOCK = BlockCapability.createSided(id("fluid_handler"), IFluidHandler.class);
		public static final ItemCapability<IFluidHandlerItem, Void> ITEM = ItemCapability.createVoid(id("fluid_handler"), IFluidHandlerItem.class);
	}

	public static final class ItemHandler {
		public static final BlockCapability<IItemHandler, Direction> BLOCK = BlockCapability.createSided(id("item_handler"), IItemHandler.class);
	}
}
