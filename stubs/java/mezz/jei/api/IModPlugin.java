// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;
import net.minecraft.resources.*;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerCategories(IRecipeCategoryRegistration registration) {}

	default void registerRecipes(IRecipeRegistration registration) {}

	default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}

	default void onRuntimeAvailable(IJeiRuntime runtime) {}
}
