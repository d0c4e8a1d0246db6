/*
 * Shows fermenting recipes in JEI on a fixed 120 by 40 plate whose icon is the vat stack passed
 * in. setRecipe places an optional item input, a fluid input and a fluid output slot. draw adds
 * JEI's standard arrow between the inputs and the output, and under them the processing time in
 * seconds. TYPE is also the key the plugin uses to register recipes and the catalyst for this
 * page.
 */
package com.solbeno.materialismcore.compat.jei;

import com.solbeno.materialismcore.recipe.FermentingRecipe;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.neoforge.NeoForgeTypes;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * JEI page for Materialism's vat fermentation.
 */
public class FermentingCategory implements IRecipeCategory<RecipeHolder<FermentingRecipe>> {
    /**
     * Keyed by materialismcore:fermenting. The plugin passes this same constant when it adds
     * recipes and the vat catalyst.
     */
    public static final RecipeType<RecipeHolder<FermentingRecipe>> TYPE =
            RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("materialismcore", "fermenting"));

    private final IDrawable icon;
    private final IDrawable arrow;

    /**
     * The vat stack becomes the tab icon. If it is an empty stack the icon draws nothing.
     */
    public FermentingCategory(IGuiHelper helper, ItemStack vat) {
        this.icon = helper.createDrawableItemStack(vat);
        this.arrow = helper.getRecipeArrow();
    }

    @Override public RecipeType<RecipeHolder<FermentingRecipe>> getRecipeType() { return TYPE; }
    @Override public Component getTitle() { return Component.translatable("materialismcore.jei.fermenting"); }
    /**
     * The slot, arrow and text positions below are laid out for this 120 by 40 area.
     */
    @Override public int getWidth() { return 120; }
    @Override public int getHeight() { return 40; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<FermentingRecipe> holder, IFocusGroup focuses) {
        FermentingRecipe recipe = holder.value();

        // Optional item ingredient, then the fluid input and the fluid result.
        recipe.ingredient().ifPresent(sized -> builder.addSlot(RecipeIngredientRole.INPUT, 5, 5)
                .setStandardSlotBackground()
                .addIngredients(VanillaTypes.ITEM_STACK, List.of(sized.getItems())));
        // The fluid slot stays at x 25 even when the recipe has no item ingredient, which leaves
        // the x 5 position empty.
        builder.addSlot(RecipeIngredientRole.INPUT, 25, 5).setStandardSlotBackground()
                .addIngredients(NeoForgeTypes.FLUID_STACK,
                        List.of(recipe.fluidIngredient().getFluids()));
        // The output sits at x 95, to the right of the arrow drawn at x 57.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 5).setOutputSlotBackground()
                .addIngredients(NeoForgeTypes.FLUID_STACK, List.of(recipe.result()));
    }

    @Override
    public void draw(RecipeHolder<FermentingRecipe> holder, IRecipeSlotsView slots, GuiGraphics g, double mouseX, double mouseY) {
        arrow.draw(g, 57, 5);
        // Integer division turns ticks into whole seconds with truncation, so 250 ticks shows 12
        // and anything under 20 ticks shows 0.
        Component time = Component.translatable("materialismcore.jei.fermenting.time",
                holder.value().processingTime() / 20);
        // Opaque grey text with no shadow, placed at y 29 below the slot row.
        g.drawString(Minecraft.getInstance().font, time, 5, 29, 0xFF808080, false);
    }
}
