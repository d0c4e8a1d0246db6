// Stand-in for NeoForge's SizedIngredient: an ingredient with a count.
package net.neoforged.neoforge.common.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import java.util.*;


/**
 * Accepts any count, where NeoForge's constructor throws IllegalArgumentException for a count
 * below 1.
 */
public record SizedIngredient(Ingredient ingredient, int count) {
	public static final Codec<SizedIngredient> FLAT_CODEC = RecordCodecBuilder.create(i -> i.group(
			Ingredient.MAP_CODEC_NONEMPTY.forGetter(SizedIngredient::ingredient),
			ExtraCodecs.POSITIVE_INT.optionalFieldOf("count", 1).forGetter(SizedIngredient::count)
	).apply(i, SizedIngredient::new));

	public static final StreamCodec<RegistryFriendlyByteBuf, SizedIngredient> STREAM_CODEC = StreamCodec.composite(
			Ingredient.CONTENTS_STREAM_CODEC, SizedIngredient::ingredient,
			ByteBufCodecs.VAR_INT, SizedIngredient::count,
			SizedIngredient::new);

	public ItemStack[] getItems() {
		return Arrays.stream(ingredient.getItems()).map(s -> s.copyWithCount(count)).toArray(ItemStack[]::new);
	}

	public boolean test(ItemStack stack) {
		return ingredient.test(stack) && stack.getCount() >= count;
	}
}
