/*
 * Finds fermenting recipes for an item and fluid pair and runs them in multiples scaled by vat
 * size. batches turns vat dimensions into a multiplier. canRun checks slot 0 of the item handler,
 * the input tank and free space in the output tank against that multiple, and run consumes and
 * produces the same amounts. run does no checks of its own, so canRun should be called first with
 * the same arguments.
 */
package com.solbeno.materialismcore.compat;

import com.solbeno.materialismcore.recipe.FermentingInput;
import com.solbeno.materialismcore.recipe.FermentingRecipe;
import com.solbeno.materialismcore.registry.ModRecipes;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.succ.solar_punk.Config;

/**
 * Fermenting recipe lookups and batch processing.
 */
public final class Fermenting {
    private Fermenting() {}

    private static List<RecipeHolder<FermentingRecipe>> recipes(Level level) {
        return level.getRecipeManager().getAllRecipesFor(ModRecipes.FERMENTING.get());
    }

    /**
     * Returns null when no recipe matches, so callers must check for it.
     */
    public static FermentingRecipe find(Level level, ItemStack item, FluidStack fluid) {
        return level.getRecipeManager()
                .getRecipeFor(ModRecipes.FERMENTING.get(), new FermentingInput(item, fluid), level)
                .map(RecipeHolder::value)
                .orElse(null);
    }

    public static boolean isItemInput(Level level, ItemStack stack) {
        // With no level every stack is accepted; recipes without an item ingredient never match.
        return level == null || recipes(level).stream()
                .anyMatch(holder -> holder.value().ingredient()
                        .map(ingredient -> ingredient.ingredient().test(stack))
                        .orElse(false));
    }

    public static boolean isFluidInput(Level level, Fluid fluid) {
        // A stack of amount 1 tests only the fluid against each recipe's fluid ingredient.
        var stack = new FluidStack(fluid, 1);
        return level == null || recipes(level).stream()
                .anyMatch(holder -> holder.value().fluidIngredient().ingredient().test(stack));
    }

    /** How many minimum-size vat volumes fit in a vat of the given size; at least one. */
    public static int batches(int width, int height) {
        int minimum = Config.fermentationVatMinWidth * Config.fermentationVatMinWidth * Config.fermentationVatMinHeight;
        // Integer division rounds down. With a minimum width of 3 and height 2 (18 blocks), a
        // 5×5×3 vat (75 blocks) gives 4 batches. Smaller vats still give 1, and the inner max
        // avoids division by zero.
        return Math.max(1, (width * width * height) / Math.max(1, minimum));
    }

    public static boolean canRun(FermentingRecipe recipe, int batches, ItemStackHandler items, FluidTank input, FluidTank output) {
        if (recipe.ingredient().isPresent()
                && items.getStackInSlot(0).getCount() < recipe.ingredient().get().count() * batches)
            return false;
        if (input.getFluidAmount() < recipe.fluidIngredient().amount() * batches)
            return false;

        FluidStack result = recipe.result().copyWithAmount(recipe.result().getAmount() * batches);
        // The whole scaled result must fit: with a 250 mB result and 4 batches, 1000 mB must fill
        // completely, and any partial fill fails.
        return output.fill(result, IFluidHandler.FluidAction.SIMULATE) == result.getAmount();
    }

    public static void run(FermentingRecipe recipe, int batches, ItemStackHandler items, FluidTank input, FluidTank output) {
        // Slot and amounts are scaled exactly as in canRun, so a prior successful canRun ensures
        // enough input.
        recipe.ingredient().ifPresent(ingredient -> items.extractItem(0, ingredient.count() * batches, false));
        input.drain(recipe.fluidIngredient().amount() * batches, IFluidHandler.FluidAction.EXECUTE);
        output.fill(recipe.result().copyWithAmount(recipe.result().getAmount() * batches), IFluidHandler.FluidAction.EXECUTE);
    }
}
