// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;

public class Fluid {
	public boolean isSame(Fluid other) {
		return this == other;
	}

	public boolean is(TagKey<Fluid> tag) {
		return BuiltInRegistries.FLUID.isIn(tag, this);
	}
}
