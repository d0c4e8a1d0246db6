// Stand-in for NeoForge's INBTSerializable.
package net.neoforged.neoforge.common.util;

import net.minecraft.core.*;

/**
 * T may be any type here, where NeoForge bounds it to Tag.
 */
public interface INBTSerializable<T> {
	T serializeNBT(HolderLookup.Provider registries);

	void deserializeNBT(HolderLookup.Provider registries, T tag);
}
