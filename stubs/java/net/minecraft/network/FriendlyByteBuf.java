// Stand-in for Minecraft's FriendlyByteBuf: a netty buffer with var-ints and strings.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;


@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public static void writeVarInt(ByteBuf buf, int value) {
		while ((value & -128) != 0) {
			buf.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		buf.writeByte(value);
	}

	public static int readVarInt(ByteBuf buf) {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buf.readByte();
			value |= (b & 127) << shift;
			if ((b & 128) == 0) return value;
			if (shift >= 28) throw new IllegalStateException("VarInt too big");
		}
	}

	public static void writeUtf(ByteBuf buf, String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeVarInt(buf, bytes.length);
		buf.writeBytes(bytes);
	}

	public static String readUtf(ByteBuf buf) {
		// There is no length cap here, while Minecraft's readUtf rejects strings over its maximum
		// length.
		byte[] bytes = new byte[readVarInt(buf)];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
