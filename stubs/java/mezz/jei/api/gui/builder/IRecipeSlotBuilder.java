// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;

import mezz.jei.api.ingredients.*;
import java.util.*;


public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder setStandardSlotBackground();

	IRecipeSlotBuilder setOutputSlotBackground();

	<I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients);
}
