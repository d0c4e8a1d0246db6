// Stand-in for TFMG's VatRecipeParams: a vat recipe's processing time and heat level.
package com.drmangotea.tfmg.recipes;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.network.*;

public class VatRecipeParams {
	public static final MapCodec<VatRecipeParams> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("processing_time", 100).forGetter(p -> p.processingDuration),
			Codec.intRange(0, 2).optionalFieldOf("heat_level", 0).forGetter(p -> p.heatLevel))
			.apply(instance, VatRecipeParams::new));

	public int processingDuration;
	public int heatLevel;

	public VatRecipeParams(int processingDuration, int heatLevel) {
		this.processingDuration = processingDuration;
		this.heatLevel = heatLevel;
	}

	public void encode(RegistryFriendlyByteBuf buffer) {
		FriendlyByteBuf.writeVarInt(buffer, processingDuration);
		FriendlyByteBuf.writeVarInt(buffer, heatLevel);
	}

	public void decode(RegistryFriendlyByteBuf buffer) {
		processingDuration = FriendlyByteBuf.readVarInt(buffer);
		heatLevel = FriendlyByteBuf.readVarInt(buffer);
	}
}
