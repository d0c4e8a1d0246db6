// Stand-in for NeoForge's AttachmentHolder: attachments in a map, saved under their registry ids.
package net.neoforged.neoforge.attachment;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;
import java.util.*;
import java.util.function.*;


public abstract class AttachmentHolder {
	public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public final boolean hasData(AttachmentType<?> type) {
		return attachments.containsKey(type);
	}

	public final boolean hasData(Supplier<? extends AttachmentType<?>> type) {
		return hasData(type.get());
	}

	@SuppressWarnings("unchecked")
	public final <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.get());
	}

	public final <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	@SuppressWarnings("unchecked")
	public final <T> T setData(AttachmentType<T> type, T value) {
		return (T) attachments.put(type, value);
	}

	public final <T> T setData(Supplier<AttachmentType<T>> type, T value) {
		return setData(type.get(), value);
	}

	@SuppressWarnings("unchecked")
	protected final CompoundTag serializeAttachments(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		attachments.forEach((type, value) -> {
			if (type.serializer != null)
				((AttachmentType<Object>) type).serializer.write(tag, NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), value, registries);
		});
		return tag.isEmpty() ? null : tag;
	}

	protected final void deserializeAttachments(HolderLookup.Provider registries, CompoundTag tag) {
		for (String key : tag.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
			// Skips unknown or unserializable ids without logging, where NeoForge logs an error
			// for each.
			if (type != null && type.serializer != null) attachments.put(type, type.serializer.read(tag, key, registries));
		}
	}
}
