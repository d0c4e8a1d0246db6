package com.solbeno.materialismcore.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.neoforged.neoforge.fluids.FluidStack;

/** Input for {@link FermentingRecipe}: an item and a fluid. */
public record FermentingInput(ItemStack item, FluidStack fluid) implements RecipeInput {

    @Override
    public ItemStack getItem(int slot) {
        // Any slot index yields the one item; the fluid is not exposed as a slot.
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
