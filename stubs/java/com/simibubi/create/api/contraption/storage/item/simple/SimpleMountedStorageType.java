// Stand-in for Create's SimpleMountedStorageType: mounts a copy of a block entity's item handler.
package com.simibubi.create.api.contraption.storage.item.simple;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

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
