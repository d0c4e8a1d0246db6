// Stand-in for Minecraft's ResourceLocation: a namespaced id.
package net.minecraft.resources;

import com.mojang.serialization.*;

public record ResourceLocation(String getNamespace, String getPath) implements Comparable<ResourceLocation> {
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.validate(s -> s.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")
			? DataResult.success(s) : DataResult.error(() -> "Not a valid resource location: " + s)).xmap(ResourceLocation::parse, ResourceLocation::toString);

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	/**
	 * Accepts any characters, unlike Minecraft, which throws on an invalid id; only CODEC checks
	 * the pattern.
	 */
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}

	@Override
	public String toString() {
		return getNamespace + ":" + getPath;
	}

	@Override
	public int compareTo(ResourceLocation other) {
		return toString().compareTo(other.toString());
	}
}
