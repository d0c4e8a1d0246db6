// Stand-in for Create's MountedItemStorageType: makes a contraption's item storage from a block, saved with its codec.
package com.simibubi.create.api.contraption.storage.item;

import com.mojang.serialization.*;
import com.simibubi.create.api.registry.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class MountedItemStorageType<T> {
	public static final SimpleRegistry<Block, MountedItemStorageType<?>> REGISTRY = new SimpleRegistry<>();

	public final MapCodec<? extends T> codec;

	protected MountedItemStorageType(MapCodec<? extends T> codec) {
		this.codec = codec;
	}

	/** The storage for this block, or null when it has none. */
	public abstract T mount(Level level, BlockState state, BlockPos pos, BlockEntity be);
}
