// Stand-in for JEI's IRecipeCatalystRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.*;
import net.minecraft.world.item.*;

public interface IRecipeCatalystRegistration {
	void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types);
}
