/*
 * Describes a fermenting recipe that pairs an optional item ingredient with a fluid ingredient and
 * yields a fluid. CODEC reads it from recipe JSON, STREAM_CODEC carries it over the network, and
 * the nested Serializer hands both out through the serializer registered in ModRecipes. Because
 * the result is a fluid, the item-facing recipe methods return an empty stack, and callers read
 * result and processingTime from the record directly.
 */
package com.solbeno.materialismcore.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.solbeno.materialismcore.registry.ModRecipes;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Fermenting: an optional item ingredient plus a fluid ingredient turn into a fluid result
 * after a processing time.
 */
public record FermentingRecipe(
        Optional<SizedIngredient> ingredient,
        SizedFluidIngredient fluidIngredient,
        FluidStack result,
        int processingTime
) implements Recipe<FermentingInput> {

    /** Default processing time in ticks; JSON may override via {@code processing_time}. */
    public static final int DEFAULT_PROCESSING_TIME = 400;

    /**
     * JSON keys are ingredient (may be omitted), fluid_ingredient, result and processing_time;
     * leaving out processing_time yields 400, while 0 or a negative value fails decoding.
     */
    public static final MapCodec<FermentingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            SizedIngredient.FLAT_CODEC.optionalFieldOf("ingredient").forGetter(FermentingRecipe::ingredient),
            SizedFluidIngredient.FLAT_CODEC.fieldOf("fluid_ingredient").forGetter(FermentingRecipe::fluidIngredient),
            FluidStack.CODEC.fieldOf("result").forGetter(FermentingRecipe::result),
            ExtraCodecs.POSITIVE_INT.optionalFieldOf("processing_time", DEFAULT_PROCESSING_TIME)
                    .forGetter(FermentingRecipe::processingTime)
    ).apply(inst, FermentingRecipe::new));

    /**
     * Fields are written and read in constructor order, and the optional item ingredient carries a
     * presence flag, so an absent one decodes back to Optional.empty().
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FermentingRecipe> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.optional(SizedIngredient.STREAM_CODEC), FermentingRecipe::ingredient,
            SizedFluidIngredient.STREAM_CODEC, FermentingRecipe::fluidIngredient,
            FluidStack.STREAM_CODEC, FermentingRecipe::result,
            ByteBufCodecs.VAR_INT, FermentingRecipe::processingTime,
            FermentingRecipe::new
    );

    /** Matching ignores counts; a missing item ingredient matches any item. */
    @Override
    public boolean matches(FermentingInput input, Level level) {
        // An absent item ingredient short-circuits to true, so such a recipe accepts any item
        // stack, including an empty one.
        boolean item = ingredient.map(i -> i.ingredient().test(input.item())).orElse(true);
        // Only the fluid type is tested against the inner ingredient, so a 1 mB stack matches as
        // well as a full one.
        return item && fluidIngredient.ingredient().test(input.fluid());
    }

    @Override
    public ItemStack assemble(FermentingInput input, HolderLookup.Provider registries) {
        // No item is produced; the output fluid is the record's result field.
        return ItemStack.EMPTY;
    }

    /**
     * There is no crafting grid, so every size is accepted.
     */
    @Override public boolean canCraftInDimensions(int width, int height) { return true; }

    @Override public ItemStack getResultItem(HolderLookup.Provider registries) { return ItemStack.EMPTY; }

    /** Special: the result is a fluid, there is no item result. */
    @Override public boolean isSpecial() { return true; }

    /**
     * Resolves the deferred holder, so this works only once the ModRecipes registers have been
     * filled.
     */
    @Override public RecipeSerializer<?> getSerializer() { return ModRecipes.FERMENTING_SERIALIZER.get(); }

    @Override public RecipeType<?> getType() { return ModRecipes.FERMENTING.get(); }

    /** Serializer exposing the record's codecs. */
    public static class Serializer implements RecipeSerializer<FermentingRecipe> {
        @Override public MapCodec<FermentingRecipe> codec() { return CODEC; }
        @Override public StreamCodec<RegistryFriendlyByteBuf, FermentingRecipe> streamCodec() { return STREAM_CODEC; }
    }
}
