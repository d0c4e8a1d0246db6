// Stand-in for NeoForge's FluidStack: a fluid and an amount in mB.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.level.material.*;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

	static final Codec<Fluid> FLUID = ResourceLocation.CODEC.validate(id -> BuiltInRegistries.FLUID.containsKey(id) && !id.getPath().equals("empty")
			? DataResult.success(id) : DataResult.error(() -> "Unknown fluid " + id)).xmap(BuiltInRegistries.FLUID::get, BuiltInRegistries.FLUID::getKey);

	public static final Codec<FluidStack> CODEC = RecordCodecBuilder.create(i -> i.group(
			FLUID.fieldOf("id").forGetter(FluidStack::getFluid),
			ExtraCodecs.POSITIVE_INT.fieldOf("amount").forGetter(FluidStack::getAmount)
	).apply(i, FluidStack::new));

	public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> STREAM_CODEC = StreamCodec.of((buffer, stack) -> {
		FriendlyByteBuf.writeVarInt(buffer, stack.getAmount());
		if (!stack.isEmpty()) FriendlyByteBuf.writeUtf(buffer, BuiltInRegistries.FLUID.getKey(stack.getFluid()).toString());
	}, buffer -> {
		int amount = FriendlyByteBuf.readVarInt(buffer);
		return amount <= 0 ? EMPTY : new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(FriendlyByteBuf.readUtf(buffer))), amount);
	});

	private final Fluid fluid;
	private int amount;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public void grow(int amount) { this.amount += amount; }
	public void shrink(int amount) { this.amount -= amount; }
	public boolean isEmpty() { return fluid == Fluids.EMPTY || amount <= 0; }
	public boolean is(Fluid other) { return getFluid().isSame(other); }
	public boolean is(TagKey<Fluid> tag) { return getFluid().is(tag); }
	public FluidStack copy() { return copyWithAmount(amount); }
	public FluidStack copyWithAmount(int amount) { return isEmpty() ? EMPTY : new FluidStack(fluid, amount); }

	public Component getHoverName() {
		ResourceLocation id = BuiltInRegistries.FLUID.getKey(getFluid());
		return Component.translatable("fluid_type." + id.getNamespace() + "." + id.getPath());
	}

	public static boolean isSameFluid(FluidStack a, FluidStack b) {
		return a.getFluid() == b.getFluid();
	}

	public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) {
		// Compares only the fluid, and so does matches below; NeoForge also requires the two
		// stacks' data components to be equal.
		return isSameFluid(a, b);
	}

	public static boolean matches(FluidStack a, FluidStack b) {
		return isSameFluid(a, b) && a.getAmount() == b.getAmount();
	}

	@Override
	public String toString() {
		return getAmount() + " mB " + BuiltInRegistries.FLUID.getKey(getFluid());
	}
}
