// Stand-in for JEI's IRecipeRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import net.minecraft.network.chat.*;
import java.util.*;


public interface IRecipeRegistration {
	<T> void addRecipes(RecipeType<T> type, List<T> recipes);

	<T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines);
}
