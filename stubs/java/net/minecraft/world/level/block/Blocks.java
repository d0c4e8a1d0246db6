// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Blocks {
	/**
	 * A plain Block here; Minecraft's air is an AirBlock.
	 */
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of()));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of()));

	private Blocks() {}

	private static Block register(String id, Block block) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), block);
	}
}
