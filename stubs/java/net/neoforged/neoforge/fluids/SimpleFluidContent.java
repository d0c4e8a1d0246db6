// Stand-in for NeoForge's SimpleFluidContent: an immutable fluid stack kept as a data component.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class SimpleFluidContent {
	public static final SimpleFluidContent EMPTY = new SimpleFluidContent(FluidStack.EMPTY);
	public static final Codec<SimpleFluidContent> CODEC = FluidStack.CODEC.xmap(SimpleFluidContent::copyOf, SimpleFluidContent::copy);
	public static final StreamCodec<RegistryFriendlyByteBuf, SimpleFluidContent> STREAM_CODEC = FluidStack.STREAM_CODEC.map(SimpleFluidContent::copyOf, SimpleFluidContent::copy);

	private final FluidStack fluidStack;

	private SimpleFluidContent(FluidStack fluidStack) {
		this.fluidStack = fluidStack;
	}

	public static SimpleFluidContent copyOf(FluidStack stack) {
		return stack.isEmpty() ? EMPTY : new SimpleFluidContent(stack.copy());
	}

	public FluidStack copy() { return fluidStack.copy(); }
	public boolean isEmpty() { return fluidStack.isEmpty(); }

	@Override public boolean equals(Object o) { return o instanceof SimpleFluidContent c && FluidStack.matches(c.fluidStack, fluidStack); }
	@Override public int hashCode() { return fluidStack.getFluid().hashCode() * 31 + fluidStack.getAmount(); }
}
