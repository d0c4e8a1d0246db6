// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");

	private DataComponents() {}

	/**
	 * Plain ints with no range check, unlike Minecraft's range-limited codecs for these
	 * components.
	 */
	private static DataComponentType<Integer> register(String id) {
		return BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.parse(id),
				DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());
	}
}
