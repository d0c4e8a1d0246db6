// Stand-in for Create's ChestMountedStorage.
package com.simibubi.create.api.contraption.storage.item.chest;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.simple.SimpleMountedStorage;
import net.neoforged.neoforge.items.IItemHandler;

public class ChestMountedStorage extends SimpleMountedStorage {
    public ChestMountedStorage(MountedItemStorageType<?> type, IItemHandler handler) {
        super(type, handler);
    }
}
