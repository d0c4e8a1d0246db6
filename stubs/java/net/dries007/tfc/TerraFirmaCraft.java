// Stand-in for TFC's TerraFirmaCraft: registers the stand-in content under tfc: ids.
package net.dries007.tfc;

import net.dries007.tfc.common.blockentities.*;
import net.dries007.tfc.common.blocks.crop.*;
import net.dries007.tfc.common.blocks.devices.*;
import net.dries007.tfc.common.blocks.plant.*;
import net.dries007.tfc.common.blocks.soil.*;
import net.dries007.tfc.common.blocks.wood.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.BlockBehaviour.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.capabilities.*;

public final class TerraFirmaCraft {
	private TerraFirmaCraft() {}

	public static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("tfc", path);
	}

	public static BlockEntityType<?> type(String path) {
		return BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id(path));
	}

	public static void registerContent() {
		type("firebox", FireboxBlockEntity::new, block("firebox", new FireboxBlock(Properties.of())));
		type("farmland", FarmlandBlockEntity::new, block("farmland/loam", new FarmlandBlock(Properties.of())));
		type("chest", TFCChestBlockEntity::new, chest("wood/chest/oak", 18), chest("wood/chest/oak_double", 36));

		block("crop/barley", new DefaultCropBlock(Properties.of(), block("dead_crop/barley", new DeadCropBlock(Properties.of()))));
		block("crop/jute", new DoubleCropBlock(Properties.of(), block("dead_crop/jute", new DeadCropBlock(Properties.of()))));
		block("plant/bush", new TFCBushBlock(Properties.of()));
		block("grass/loam", new ConnectedGrassBlock(Properties.of(), block("dirt/loam", new Block(Properties.of()))));
	}

	@SuppressWarnings("unchecked")
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, (BlockEntityType<FireboxBlockEntity>) type("firebox"), (firebox, side) -> firebox.inventory);
	}

	private static Block block(String path, Block block) {
		return BuiltInRegistries.BLOCK.register(id(path), block);
	}

	// Chests are large items, so a chest never goes into a chest.
	private static Block chest(String path, int slots) {
		Block chest = block(path, new TFCChestBlock(Properties.of(), slots));
		BuiltInRegistries.ITEM.register(id(path), new BlockItem(chest, new Item.Properties()));
		BuiltInRegistries.ITEM.bindTag(TFCChestBlockEntity.LARGE_ITEMS, id(path));
		return chest;
	}

	private static void type(String path, BlockEntityType.BlockEntitySupplier<?> factory, Block... blocks) {
		BuiltInRegistries.BLOCK_ENTITY_TYPE.register(id(path), BlockEntityType.Builder.of(factory, blocks).build(null));
	}
}
