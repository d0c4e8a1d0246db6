// Stand-in for Create's CreateRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.contraption.storage.item.*;
import com.simibubi.create.content.kinetics.mechanicalArm.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Holds only two of Create's registry keys; Create defines many more.
 */
public final class CreateRegistries {
	public static final ResourceKey<Registry<ArmInteractionPointType>> ARM_INTERACTION_POINT_TYPE =
			ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", "arm_interaction_point_type"));
	public static final ResourceKey<Registry<MountedItemStorageType<?>>> MOUNTED_ITEM_STORAGE_TYPE =
			ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", "mounted_item_storage_type"));

	private CreateRegistries() {}
}
