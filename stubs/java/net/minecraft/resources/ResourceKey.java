// Stand-in for Minecraft's ResourceKey: the id of a registry.
package net.minecraft.resources;

import net.minecraft.core.*;

public record ResourceKey<T>(ResourceLocation location) {
	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return new ResourceKey<>(location);
	}
}
