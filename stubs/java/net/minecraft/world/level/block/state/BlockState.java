// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import java.util.*;


public final class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Map.copyOf(values);
	}

	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isIn(tag, block); }
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean hasBlockEntity() { return block instanceof EntityBlock; }
	/**
	 * This stub ignores level and pos and asks the block; Minecraft works it out from the state's
	 * collision shape at that position.
	 */
	public boolean isCollisionShapeFullBlock(Level level, BlockPos pos) { return block.isFullBlock(); }
	public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	/**
	 * Adds a property the state lacks, where Minecraft throws; it also builds a new state rather
	 * than returning a shared one.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	@Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
	@Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
}
