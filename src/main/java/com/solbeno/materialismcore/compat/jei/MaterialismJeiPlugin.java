/*
 * Wires Materialism's fermenting page into JEI. It adds the category with the fermentation vat as
 * its icon, and fills it with every fermenting recipe known to the client level. When solarpunk is
 * loaded it also makes the vat the page's catalyst, adds info text to the kinetic sprinkler and
 * hides solarpunk's own fermentation vat category.
 */
package com.solbeno.materialismcore.compat.jei;

import com.solbeno.materialismcore.registry.ModRecipes;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.succ.solar_punk.compat.jei.FermentationVatCategory;

@JeiPlugin
public class MaterialismJeiPlugin implements IModPlugin {
    /**
     * Looked up in the item registry each time vat() runs. Because that registry falls back to
     * air, a missing id gives an empty stack.
     */
    private static final ResourceLocation VAT =
            ResourceLocation.fromNamespaceAndPath("solarpunk", "fermentation_vat");
    private static final ResourceLocation SPRINKLER =
            ResourceLocation.fromNamespaceAndPath("solarpunk", "kinetic_sprinkler");

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("materialismcore", "jei_plugin");
    }

    /**
     * Builds a new stack on every call, so the category and the catalyst never share one instance.
     */
    private static ItemStack vat() {
        return new ItemStack(BuiltInRegistries.ITEM.get(VAT));
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration reg) {
        // Runs whether or not solarpunk is loaded, so the icon may be an air stack.
        reg.addRecipeCategories(new FermentingCategory(reg.getJeiHelpers().getGuiHelper(), vat()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration reg) {
        // Recipes come from the client level's recipe manager. If there is no level yet, no
        // fermenting recipes are registered.
        if (Minecraft.getInstance().level != null) {
            reg.addRecipes(FermentingCategory.TYPE,
                    Minecraft.getInstance().level.getRecipeManager().getAllRecipesFor(ModRecipes.FERMENTING.get()));
        }

        if (ModList.get().isLoaded("solarpunk")) {
            // The sprinkler's info page is made of four translated lines, shown in key order 1 to
            // 4.
            ItemStack sprinkler = new ItemStack(BuiltInRegistries.ITEM.get(SPRINKLER));
            reg.addIngredientInfo(sprinkler, VanillaTypes.ITEM_STACK,
                    Component.translatable("materialismcore.jei.sprinkler.1"),
                    Component.translatable("materialismcore.jei.sprinkler.2"),
                    Component.translatable("materialismcore.jei.sprinkler.3"),
                    Component.translatable("materialismcore.jei.sprinkler.4"));
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration reg) {
        if (ModList.get().isLoaded("solarpunk")) {
            // Without solarpunk the page has no catalyst.
            reg.addRecipeCatalyst(vat(), FermentingCategory.TYPE);
        }
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        // Hide solarpunk's own fermentation vat category in favour of the fermenting page.
        if (ModList.get().isLoaded("solarpunk")) {
            // The solarpunk class is only touched inside the loaded check.
            runtime.getRecipeManager().hideRecipeCategory(FermentationVatCategory.RECIPE_TYPE);
        }
    }
}
