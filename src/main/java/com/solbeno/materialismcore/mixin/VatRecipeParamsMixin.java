/*
 * Attaches extra vat requirements to each vat recipe's parameters and carries them through both
 * serialization paths. The static map codec is wrapped so the extras are decoded from the same map
 * as the base parameters and stored on the decoded object. Network encode and decode append and
 * read the extras after the base fields.
 */
package com.solbeno.materialismcore.mixin;

import com.drmangotea.tfmg.recipes.VatRecipeParams;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.solbeno.materialismcore.compat.VatRecipeExtras;

import net.minecraft.network.RegistryFriendlyByteBuf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VatRecipeParams.class)
public abstract class VatRecipeParamsMixin implements VatRecipeExtras.Holder {

    /**
     * Parameters that never pass through the codec or the network decode keep NONE.
     */
    @Unique private VatRecipeExtras materialismcore$extras = VatRecipeExtras.NONE;

    @Override
    public VatRecipeExtras materialismcore$getExtras() {
        return materialismcore$extras;
    }

    @Override
    public void materialismcore$setExtras(VatRecipeExtras extras) {
        materialismcore$extras = extras;
    }

    // Wraps the params codec so the extra fields are read and written alongside it
    @ModifyExpressionValue(
            method = "<clinit>",
            at = @At(value = "INVOKE", target = "Lcom/mojang/serialization/codecs/RecordCodecBuilder;mapCodec(Ljava/util/function/Function;)Lcom/mojang/serialization/MapCodec;")
    )
    private static MapCodec<VatRecipeParams> materialismcore$readExtras(MapCodec<VatRecipeParams> original) {
        // mapPair reads the base parameters and the extras from one flat map; decoding stores the
        // extras on the params object, and encoding pulls them back out of it.
        return Codec.mapPair(original, VatRecipeExtras.CODEC)
                .xmap(pair -> {
                    ((VatRecipeExtras.Holder) pair.getFirst()).materialismcore$setExtras(pair.getSecond());
                    return pair.getFirst();
                }, params -> Pair.of(params, ((VatRecipeExtras.Holder) params).materialismcore$getExtras()));
    }

    @Inject(method = "encode", at = @At("TAIL"))
    private void materialismcore$encodeExtras(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        // Appended after the base fields, so decode must read them at the tail as well; the two
        // hooks stay in matching order.
        VatRecipeExtras.STREAM_CODEC.encode(buffer, materialismcore$extras);
    }

    @Inject(method = "decode", at = @At("TAIL"))
    private void materialismcore$decodeExtras(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        // The decoded extras replace the default, so the receiving side holds what the sender
        // wrote.
        materialismcore$extras = VatRecipeExtras.STREAM_CODEC.decode(buffer);
    }
}
