// Stand-in for NeoForge's SizedFluidIngredient: a fluid ingredient with an amount.
package net.neoforged.neoforge.fluids.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.util.*;
import net.neoforged.neoforge.fluids.*;
import java.util.*;


/**
 * Accepts any amount, where NeoForge's throws IllegalArgumentException for an amount below 1.
 */
public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
	public static final Codec<SizedFluidIngredient> FLAT_CODEC = RecordCodecBuilder.create(i -> i.group(
			FluidIngredient.MAP_CODEC.forGetter(SizedFluidIngredient::ingredient),
			ExtraCodecs.POSITIVE_INT.optionalFieldOf("amount", 1000).forGetter(SizedFluidIngredient::amount)
	).apply(i, SizedFluidIngredient::new));

	public static final StreamCodec<RegistryFriendlyByteBuf, SizedFluidIngredient> STREAM_CODEC = StreamCodec.composite(
			FluidIngredient.STREAM_CODEC, SizedFluidIngredient::ingredient,
			ByteBufCodecs.VAR_INT, SizedFluidIngredient::amount,
			SizedFluidIngredient::new);

	public FluidStack[] getFluids() {
		return Arrays.stream(ingredient.getStacks()).map(s -> s.copyWithAmount(amount)).toArray(FluidStack[]::new);
	}

	public boolean test(FluidStack stack) {
		return ingredient.test(stack) && stack.getAmount() >= amount;
	}
}
