// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;
import net.minecraft.network.*;
import java.util.*;


public final class ByteBufCodecs {
	public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
	public static final StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

	private ByteBufCodecs() {}

	public static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
		return StreamCodec.of((buffer, value) -> {
			buffer.writeBoolean(value.isPresent());
			value.ifPresent(v -> codec.encode(buffer, v));
		}, buffer -> buffer.readBoolean() ? Optional.of(codec.decode(buffer)) : Optional.empty());
	}
}
