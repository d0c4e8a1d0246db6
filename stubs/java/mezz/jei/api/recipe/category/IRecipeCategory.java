// Stand-in for JEI's IRecipeCategory.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public interface IRecipeCategory<T> {
	RecipeType<T> getRecipeType();

	Component getTitle();

	int getWidth();

	int getHeight();

	IDrawable getIcon();

	void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);

	default void draw(T recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {}
}
