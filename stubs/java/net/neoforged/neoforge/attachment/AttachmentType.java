// Stand-in for NeoForge's AttachmentType: a default value and how it is saved.
package net.neoforged.neoforge.attachment;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.neoforged.neoforge.common.util.*;
import java.util.function.*;


public final class AttachmentType<T> {
	final Supplier<T> defaultValue;
	final Serializer<T> serializer;

	private AttachmentType(Supplier<T> defaultValue, Serializer<T> serializer) {
		this.defaultValue = defaultValue;
		this.serializer = serializer;
	}

	interface Serializer<T> {
		void write(CompoundTag tag, String key, T value, HolderLookup.Provider registries);

		T read(CompoundTag tag, String key, HolderLookup.Provider registries);
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue);
	}

	@SuppressWarnings("unchecked")
	public static <S extends INBTSerializable<CompoundTag>> Builder<S> serializable(Supplier<S> defaultValue) {
		return new Builder<>(defaultValue).serializer(new Serializer<>() {
			@Override public void write(CompoundTag tag, String key, S value, HolderLookup.Provider registries) {
				tag.put(key, value.serializeNBT(registries));
			}

			@Override public S read(CompoundTag tag, String key, HolderLookup.Provider registries) {
				S value = defaultValue.get();
				value.deserializeNBT(registries, tag.getCompound(key));
				return value;
			}
		});
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private Serializer<T> serializer;

		private Builder(Supplier<T> defaultValue) {
			this.defaultValue = defaultValue;
		}

		Builder<T> serializer(Serializer<T> serializer) {
			this.serializer = serializer;
			return this;
		}

		/** Saved as the codec's JSON text. */
		public Builder<T> serialize(Codec<T> codec) {
			// NeoForge encodes through the codec into an NBT tag, not a string, so data this stub
			// saves does not share its format.
			return serializer(new Serializer<>() {
				@Override public void write(CompoundTag tag, String key, T value, HolderLookup.Provider registries) {
					tag.putString(key, codec.encodeStart(value).toString());
				}

				@Override public T read(CompoundTag tag, String key, HolderLookup.Provider registries) {
					return codec.parse(JsonParser.parseString(tag.getString(key))).getOrThrow();
				}
			});
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValue, serializer);
		}
	}
}
