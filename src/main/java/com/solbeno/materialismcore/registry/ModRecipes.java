/*
 * Registers the fermenting recipe type and its serializer under the materialismcore namespace,
 * both keyed fermenting, so JSON recipes of that type decode through FermentingRecipe.Serializer.
 */
package com.solbeno.materialismcore.registry;

import com.solbeno.materialismcore.recipe.FermentingRecipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "materialismcore");
    /**
     * Kept apart from RECIPE_TYPES because types and serializers live in different registries;
     * both registers must be registered before either supplier can be read.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "materialismcore");

    /**
     * Fermenting. One type, one serializer — the variant emerges from which recipe matches the inputs.
     */
    public static final Supplier<RecipeType<FermentingRecipe>> FERMENTING =
            RECIPE_TYPES.register("fermenting",
                    () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("materialismcore", "fermenting")));

    public static final Supplier<RecipeSerializer<FermentingRecipe>> FERMENTING_SERIALIZER =
            RECIPE_SERIALIZERS.register("fermenting", FermentingRecipe.Serializer::new);
}
