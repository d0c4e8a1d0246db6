// Stand-in for Create's SimpleMountedStorageType: mounts a copy of a block entity's item handler.
package com.simibubi.create.api.contraption.storage.item.simple;

import com.mojang.serialization.*;
import com.simibubi.create.api.contraption.storage.item.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;

public abstract class SimpleMountedStorageType<T extends SimpleMountedStorage> extends MountedItemStorageType<T> {
	protected SimpleMountedStorageType(MapCodec<T> codec) {
		super(codec);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
		IItemHandler handler = getHandler(level, be);
		return handler == null ? null : (T) createStorage(handler);
	}

	protected abstract IItemHandler getHandler(Level level, BlockEntity be);

	protected abstract SimpleMountedStorage createStorage(IItemHandler handler);
}
