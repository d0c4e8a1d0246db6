// Stand-in for JEI's IGuiHelper.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.*;
import net.minecraft.world.item.*;

public interface IGuiHelper {
	IDrawable createDrawableItemStack(ItemStack stack);

	IDrawable getRecipeArrow();
}
