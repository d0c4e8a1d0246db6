// Stand-in for JEI's RecipeType: a category's id.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public record RecipeType<T>(ResourceLocation getUid) {
    public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) {
        return new RecipeType<>(uid);
    }
}
