// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Fluids {
	public static final Fluid EMPTY = BuiltInRegistries.FLUID.register(ResourceLocation.parse("empty"), new Fluid());
	/**
	 * Minecraft keeps still and flowing water as separate fluids, this being the still one; the
	 * stub has only this one.
	 */
	public static final FlowingFluid WATER = BuiltInRegistries.FLUID.register(ResourceLocation.parse("water"), new FlowingFluid());

	private Fluids() {}
}
