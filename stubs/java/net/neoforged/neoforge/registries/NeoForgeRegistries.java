// Stand-in for NeoForge's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.*;

public final class NeoForgeRegistries {
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = BuiltInRegistries.registry(Keys.ATTACHMENT_TYPES);

	private NeoForgeRegistries() {}

	public static final class Keys {
		public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
				ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));

		private Keys() {}
	}
}
