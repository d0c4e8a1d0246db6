// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class Block extends BlockBehaviour implements ItemLike {
	private BlockState defaultState = new BlockState(this, Map.of());

	public Block(Properties properties) {
		super(properties);
	}

	protected final void registerDefaultState(BlockState state) {
		defaultState = state;
	}

	public final BlockState defaultBlockState() {
		return defaultState;
	}

	public boolean isFullBlock() {
		return properties.fullBlock;
	}

	/**
	 * Keeps any slashes in the path, where Minecraft's Util.makeDescriptionId turns them into
	 * dots.
	 */
	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		return "block." + id.getNamespace() + "." + id.getPath();
	}

	@Override
	public Item asItem() {
		return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
	}
}
