// Stand-in for Create's ChestMountedStorage.
package com.simibubi.create.api.contraption.storage.item.chest;

import com.simibubi.create.api.contraption.storage.item.*;
import com.simibubi.create.api.contraption.storage.item.simple.*;
import net.neoforged.neoforge.items.*;

public class ChestMountedStorage extends SimpleMountedStorage {
	public ChestMountedStorage(MountedItemStorageType<?> type, IItemHandler handler) {
		super(type, handler);
	}
}
