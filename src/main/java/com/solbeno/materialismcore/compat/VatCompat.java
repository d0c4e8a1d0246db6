/*
 * Connects TFMG's chemical vat and electrodes to TFC and to the config. registerCapabilities gives
 * the vat's block entity type TFC's heat capability on its bottom face. addElectrodeDurability
 * sets the default max damage of three electrode items from config values. Both find TFMG objects
 * by id through the built-in registries.
 */
package com.solbeno.materialismcore.compat;

import com.solbeno.materialismcore.ModConfigs;

import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

/**
 * TFMG chemical vat compat: the TFC heat capability on the vat's bottom side, and configurable electrode durability.
 */
public final class VatCompat {
	private VatCompat() {}

	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(
				BlockCapabilities.HEAT,
				BuiltInRegistries.BLOCK_ENTITY_TYPE.get(tfmg("chemical_vat")),
				(vat, side) -> side == Direction.DOWN ? (IHeatConsumer) vat : null
		);
	}

	// gives the TFMG electrodes their durability from the config
	public static void addElectrodeDurability(ModifyDefaultComponentsEvent event) {
		addDurability(event, "copper_electrode", ModConfigs.COPPER_ELECTRODE_DURABILITY);
		addDurability(event, "zinc_electrode", ModConfigs.ZINC_ELECTRODE_DURABILITY);
		addDurability(event, "graphite_electrode", ModConfigs.GRAPHITE_ELECTRODE_DURABILITY);
	}

	private static void addDurability(ModifyDefaultComponentsEvent event, String item, ModConfigSpec.IntValue durability) {
		// Damage is reset to 0 along with the new maximum, so electrode stacks start undamaged.
		event.modify(BuiltInRegistries.ITEM.get(tfmg(item)), components ->
				components.set(DataComponents.MAX_DAMAGE, durability.get()).set(DataComponents.DAMAGE, 0));
	}

	private static ResourceLocation tfmg(String path) {
		return ResourceLocation.fromNamespaceAndPath("tfmg", path);
	}
}
