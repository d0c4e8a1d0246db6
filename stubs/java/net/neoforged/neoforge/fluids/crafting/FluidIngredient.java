// Stand-in for NeoForge's FluidIngredient: one fluid or one fluid tag.
package net.neoforged.neoforge.fluids.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import java.util.*;
import java.util.function.*;


public final class FluidIngredient implements Predicate<FluidStack> {
	private final ResourceLocation fluid;
	private final ResourceLocation tag;

	private FluidIngredient(ResourceLocation fluid, ResourceLocation tag) {
		this.fluid = fluid;
		this.tag = tag;
	}

	public static FluidIngredient of(Fluid fluid) {
		return new FluidIngredient(BuiltInRegistries.FLUID.getKey(fluid), null);
	}

	public static FluidIngredient tag(TagKey<Fluid> tag) {
		return new FluidIngredient(null, tag.location());
	}

	@Override
	public boolean test(FluidStack stack) {
		if (stack == null || stack.isEmpty()) return false;
		return fluid != null ? stack.getFluid().isSame(BuiltInRegistries.FLUID.get(fluid)) : stack.is(TagKey.create(Registries.FLUID, tag));
	}

	public FluidStack[] getStacks() {
		return BuiltInRegistries.FLUID.keySet().stream().map(id -> new FluidStack(BuiltInRegistries.FLUID.get(id), 1000))
				.filter(this).toArray(FluidStack[]::new);
	}

	public static final MapCodec<FluidIngredient> MAP_CODEC = MapCodec.of(object -> {
		if (object.has("fluid"))
			return ResourceLocation.CODEC.parse(object.get("fluid")).flatMap(id -> BuiltInRegistries.FLUID.containsKey(id)
					? DataResult.success(new FluidIngredient(id, null)) : DataResult.error(() -> "Unknown fluid " + id));
		if (object.has("tag")) return ResourceLocation.CODEC.parse(object.get("tag")).map(id -> new FluidIngredient(null, id));
		return DataResult.error(() -> "Fluid ingredient needs a fluid or a tag");
	}, (ingredient, object) -> object.addProperty(ingredient.fluid != null ? "fluid" : "tag",
			String.valueOf(ingredient.fluid != null ? ingredient.fluid : ingredient.tag)));

	public static final StreamCodec<RegistryFriendlyByteBuf, FluidIngredient> STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
		buffer.writeBoolean(ingredient.fluid != null);
		FriendlyByteBuf.writeUtf(buffer, String.valueOf(ingredient.fluid != null ? ingredient.fluid : ingredient.tag));
	}, buffer -> buffer.readBoolean() ? new FluidIngredient(ResourceLocation.parse(FriendlyByteBuf.readUtf(buffer)), null)
			: new FluidIngredient(null, ResourceLocation.parse(FriendlyByteBuf.readUtf(buffer))));

	@Override public boolean equals(Object o) { return o instanceof FluidIngredient i && Objects.equals(i.fluid, fluid) && Objects.equals(i.tag, tag); }
	@Override public int hashCode() { return Objects.hash(fluid, tag); }
}
