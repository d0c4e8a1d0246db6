// Stand-in for Solarpunk's JEI FermentationVatCategory: only its recipe type.
package net.succ.solar_punk.compat.jei;

import mezz.jei.api.recipe.*;
import net.minecraft.resources.*;

public class FermentationVatCategory {
	public static final RecipeType<?> RECIPE_TYPE =
			RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("solarpunk", "fermentation_vat"));
}
