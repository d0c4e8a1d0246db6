/*
 * Mod-bus listener that wires block and item capabilities, default item components and
 * common-setup work. Each compat hook is gated on whether its mod is loaded. The galvanic cell and
 * fluid scanner capabilities are registered regardless. Steam outlets and the firebox heater need
 * Create, vat and blast furnace handling need TFMG, and computer power needs ComputerCraft.
 */
package com.solbeno.materialismcore;

import com.solbeno.materialismcore.block.GalvanicCellBlockEntity;
import com.solbeno.materialismcore.block.GalvanicCellEnergyStorage;
import com.solbeno.materialismcore.compat.BlastFurnaceInteractionHandler;
import com.solbeno.materialismcore.compat.ComputerPower;
import com.solbeno.materialismcore.compat.TFCFireboxBoilerHeater;
import com.solbeno.materialismcore.compat.VatCompat;
import com.solbeno.materialismcore.item.FluidScannerFluidHandler;
import com.solbeno.materialismcore.registry.ModBlockEntities;
import com.solbeno.materialismcore.registry.ModItems;
import com.solbeno.materialismcore.steam.SteamOutlet;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber(modid = MaterialismCore.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class ModEvents {
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// A new GalvanicCellEnergyStorage wraps the block entity on each query, whatever the side,
		// because direction is ignored. The cast holds because this provider is bound to the
		// galvanic cell type alone.
		event.registerBlockEntity(
			Capabilities.EnergyStorage.BLOCK,
			ModBlockEntities.GALVANIC_CELL.get(),
			(blockEntity, direction) -> new GalvanicCellEnergyStorage((GalvanicCellBlockEntity) blockEntity)
		);
		// Each queried fluid scanner stack gets a handler built around that stack; the context
		// argument is not used.
		event.registerItem(
			Capabilities.FluidHandler.ITEM,
			(stack, ctx) -> new FluidScannerFluidHandler(stack),
			ModItems.FLUID_SCANNER.get()
		);
		if (ModList.get().isLoaded("create")) SteamOutlet.registerCapability(event);
		if (ModList.get().isLoaded("tfmg")) VatCompat.registerCapabilities(event);
		if (ModList.get().isLoaded("computercraft")) ComputerPower.registerCapabilities(event);
	}

	@SubscribeEvent
	public static void modifyDefaultComponents(ModifyDefaultComponentsEvent event) {
		if (ModList.get().isLoaded("tfmg")) VatCompat.addElectrodeDurability(event);
	}

	@SubscribeEvent
	public static void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers these steps to run on the main thread after the parallel setup phase,
		// not concurrently with other mods.
		if (ModList.get().isLoaded("create")) event.enqueueWork(TFCFireboxBoilerHeater::register);
		// This listener goes on NeoForge.EVENT_BUS, the game bus where block interaction events
		// fire, not on the mod bus this class subscribes to.
		if (ModList.get().isLoaded("tfmg")) event.enqueueWork(() ->
			NeoForge.EVENT_BUS.addListener(BlastFurnaceInteractionHandler::onRightClickBlock));
	}
}
