// Stand-in for Create: Electro Energetics' mod entry: registers the converter and the resistive heater.
package com.george_vi.electroenergetics;

import com.george_vi.electroenergetics.content.converter.*;
import com.george_vi.electroenergetics.content.resistive_heater.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Registers only the converter and the resistive heater, each with its block entity type; Create:
 * Electro Energetics itself registers many more blocks.
 */
public final class ElectroEnergetics {
	public static BlockEntityType<ConverterBlockEntity> CONVERTER;
	public static BlockEntityType<ResistiveHeaterBlockEntity> RESISTIVE_HEATER;

	private ElectroEnergetics() {}

	public static void registerContent() {
		ResourceLocation converter = ResourceLocation.fromNamespaceAndPath("createelectroenergetics", "converter");
		ResourceLocation heater = ResourceLocation.fromNamespaceAndPath("createelectroenergetics", "resistive_heater");
		CONVERTER = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(converter, BlockEntityType.Builder.of(
				(pos, state) -> new ConverterBlockEntity(CONVERTER, pos, state),
				BuiltInRegistries.BLOCK.register(converter, new ConverterBlock(BlockBehaviour.Properties.of()))).build(null));
		RESISTIVE_HEATER = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(heater, BlockEntityType.Builder.of(
				(pos, state) -> new ResistiveHeaterBlockEntity(RESISTIVE_HEATER, pos, state),
				BuiltInRegistries.BLOCK.register(heater, new ResistiveHeaterBlock(BlockBehaviour.Properties.of()))).build(null));
	}
}
