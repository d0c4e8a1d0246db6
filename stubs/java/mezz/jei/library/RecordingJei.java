// Stand-in for JEI's runtime side: the registrations, helpers, runtime and layout builder, recording what they are given.
package mezz.jei.library;

import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import java.util.*;


public class RecordingJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
		IJeiRuntime, IRecipeManager, IJeiHelpers, IGuiHelper, IRecipeLayoutBuilder, IFocusGroup, IRecipeSlotsView {
	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
	public final Map<Object, List<Component>> info = new LinkedHashMap<>();
	public final List<RecipeType<?>> hidden = new ArrayList<>();
	public final List<Slot> slots = new ArrayList<>();

	/** Draws what it shows as text. */
	public record Drawable(Object shows) implements IDrawable {
		@Override
		public void draw(GuiGraphics graphics, int x, int y) {
			graphics.drawString(Minecraft.getInstance().font, Component.literal(String.valueOf(shows)), x, y, -1);
		}
	}

	public static class Slot implements IRecipeSlotBuilder {
		public final RecipeIngredientRole role;
		public final int x, y;
		public final List<Object> ingredients = new ArrayList<>();
		public String background;

		Slot(RecipeIngredientRole role, int x, int y) {
			this.role = role;
			this.x = x;
			this.y = y;
		}

		@Override
		public IRecipeSlotBuilder setStandardSlotBackground() {
			background = "standard";
			return this;
		}

		@Override
		public IRecipeSlotBuilder setOutputSlotBackground() {
			background = "output";
			return this;
		}

		@Override
		public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> list) {
			ingredients.addAll(list);
			return this;
		}
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... added) {
		categories.addAll(List.of(added));
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public <T> void addRecipes(RecipeType<T> type, List<T> list) {
		recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list);
	}

	@Override
	public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines) {
		// A second call for the same ingredient replaces its lines here, while JEI adds another
		// info page.
		info.put(ingredient, List.of(lines));
	}

	@Override
	public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
		for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
	}

	@Override
	public IRecipeManager getRecipeManager() {
		return this;
	}

	@Override
	public void hideRecipeCategory(RecipeType<?> type) {
		hidden.add(type);
	}

	@Override
	public IDrawable createDrawableItemStack(ItemStack stack) {
		// This draws the stack's text form, not the item icon that JEI renders.
		return new Drawable(stack);
	}

	@Override
	public IDrawable getRecipeArrow() {
		// This draws the text "->" in place of JEI's arrow texture.
		return new Drawable("->");
	}

	@Override
	public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
		Slot slot = new Slot(role, x, y);
		slots.add(slot);
		return slot;
	}
}
