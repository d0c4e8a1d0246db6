/*
 * Holds four optional Chemical Vat requirements for a recipe: electrode wear, minimum current,
 * energy and temperature. CODEC reads them from recipe data and STREAM_CODEC sends them over the
 * network. Each copy is stored on the recipe's params object and fetched with of(), which goes
 * through the Holder interface. requirements() and tooltip() turn each value above zero into a
 * translated line for display, with temperature and current rounded to whole numbers.
 */
package com.solbeno.materialismcore.compat;

import com.drmangotea.tfmg.recipes.VatMachineRecipe;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;

/**
 * Extra Chemical Vat requirements carried alongside a {@link VatMachineRecipe}:
 * electrode wear, a minimum current, an energy charge and a temperature. Read
 * through {@link Holder}; absent entries get the defaults (no extra requirement).
 */
public record VatRecipeExtras(int electrodeWear, float minCurrent, int energy, float temperature) {
    /**
     * All four values are zero, so both requirements() and tooltip() return empty lists for it.
     */
    public static final VatRecipeExtras NONE = new VatRecipeExtras(0, 0, 0, 0);

    /**
     * Rejects negative floats when decoding, so min_current and temperature can never be read in
     * below zero.
     */
    private static final Codec<Float> NON_NEGATIVE_FLOAT =
            Codec.floatRange(0, Float.MAX_VALUE);

    /**
     * Every key may be left out and then decodes as 0, so {"energy": 500} gives (0, 0, 500, 0).
     * Wear and energy must be non-negative ints.
     */
    public static final MapCodec<VatRecipeExtras> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("electrode_wear", 0).forGetter(VatRecipeExtras::electrodeWear),
            NON_NEGATIVE_FLOAT.optionalFieldOf("min_current", 0F).forGetter(VatRecipeExtras::minCurrent),
            ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("energy", 0).forGetter(VatRecipeExtras::energy),
            NON_NEGATIVE_FLOAT.optionalFieldOf("temperature", 0F).forGetter(VatRecipeExtras::temperature))
            .apply(inst, VatRecipeExtras::new));

    /**
     * Fields are written and read in constructor order, two VAR_INTs and two FLOATs, so both sides
     * must use this same layout.
     */
    public static final StreamCodec<ByteBuf, VatRecipeExtras> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, VatRecipeExtras::electrodeWear,
            ByteBufCodecs.FLOAT, VatRecipeExtras::minCurrent,
            ByteBufCodecs.VAR_INT, VatRecipeExtras::energy,
            ByteBufCodecs.FLOAT, VatRecipeExtras::temperature,
            VatRecipeExtras::new);

    /** The extras carried by {@code recipe}'s params. */
    public static VatRecipeExtras of(VatMachineRecipe recipe) {
        // The params object must implement Holder, or the cast throws ClassCastException.
        return ((Holder) recipe.getParams()).materialismcore$getExtras();
    }

    /** The temperature, current and energy requirements as short display lines. */
    public List<Component> requirements() {
        // Electrode wear is left out here. Values of zero or less add no line, and floats are
        // rounded half up, so a temperature of 299.6 shows as 300.
        List<Component> lines = new ArrayList<>();
        if (temperature > 0) {
            lines.add(Component.translatable("materialismcore.vat.requirement.temperature",
                    Math.round(temperature)));
        }
        if (minCurrent > 0) {
            lines.add(Component.translatable("materialismcore.vat.requirement.current",
                    Math.round(minCurrent)));
        }
        if (energy > 0) {
            lines.add(Component.translatable("materialismcore.vat.requirement.energy", energy));
        }
        return lines;
    }

    /** Every non-default extra as a tooltip line. */
    public List<Component> tooltip() {
        // Uses the same checks and rounding as requirements() but the tooltip translation keys,
        // and adds wear last. Lines come in the order temperature, current, energy, wear.
        List<Component> lines = new ArrayList<>();
        if (temperature > 0) {
            lines.add(Component.translatable("materialismcore.vat.tooltip.temperature",
                    Math.round(temperature)));
        }
        if (minCurrent > 0) {
            lines.add(Component.translatable("materialismcore.vat.tooltip.current",
                    Math.round(minCurrent)));
        }
        if (energy > 0) {
            lines.add(Component.translatable("materialismcore.vat.tooltip.energy", energy));
        }
        if (electrodeWear > 0) {
            lines.add(Component.translatable("materialismcore.vat.tooltip.wear", electrodeWear));
        }
        return lines;
    }

    /** Access to the extras stored on a vat recipe's params. */
    public interface Holder {
        /**
         * The getter and setter of(), tooltip code and writers share to reach the extras on one
         * params object.
         */
        VatRecipeExtras materialismcore$getExtras();
        void materialismcore$setExtras(VatRecipeExtras extras);
    }
}
