// Stand-in for Minecraft's RegistryFriendlyByteBuf; the registries here are global.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf(ByteBuf source) {
		super(source);
	}
}
