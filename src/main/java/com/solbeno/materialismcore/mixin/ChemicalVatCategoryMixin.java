package com.solbeno.materialismcore.mixin;

import com.drmangotea.tfmg.integration.jei.category.ChemicalVatCategory;
import com.drmangotea.tfmg.recipes.VatMachineRecipe;
import com.solbeno.materialismcore.compat.VatRecipeExtras;

import java.util.List;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Draws a Chemical Vat recipe's extra requirements next to the heat strip and adds
 * their details to the strip's tooltip.
 */
@Mixin(ChemicalVatCategory.class)
public abstract class ChemicalVatCategoryMixin {
    /**
     * Full descriptors: if either target method's signature changes, the injection fails when the
     * mixin is applied.
     */
    private static final String DRAW = "draw(Lcom/drmangotea/tfmg/recipes/VatMachineRecipe;"
            + "Lmezz/jei/api/gui/ingredient/IRecipeSlotsView;Lnet/minecraft/client/gui/GuiGraphics;DD)V";
    private static final String GET_TOOLTIP_STRINGS = "getTooltipStrings(Lcom/drmangotea/tfmg/recipes/VatMachineRecipe;"
            + "Lmezz/jei/api/gui/ingredient/IRecipeSlotsView;DD)Ljava/util/List;";

    /** The heat strip's hover box, in recipe-plate coordinates. */
    private static final int STRIP_LEFT = 10;
    /**
     * The bounds are exclusive in the tooltip check, so hovering exactly on an edge adds nothing.
     */
    private static final int STRIP_RIGHT = 125;
    private static final int STRIP_TOP = 109;
    private static final int STRIP_BOTTOM = 118;
    /** At most this many heat icons are accounted for when placing the text. */
    private static final int MAX_HEAT_ICONS = 9;

    /** The requirement line is drawn at no more than this scale. */
    private static final float MAX_SCALE = 0.75f;
    /** Near-white text colour. */
    private static final int TEXT_COLOR = 0xFCFCFC;

    /**
     * TAIL, so the line is drawn over everything the category has already drawn.
     */
    @Inject(method = DRAW, at = @At("TAIL"))
    private void materialismcore$drawRequirements(VatMachineRecipe recipe, IRecipeSlotsView slots,
                                                  GuiGraphics graphics, double mouseX, double mouseY, CallbackInfo ci) {
        List<Component> requirements = VatRecipeExtras.of(recipe).requirements();
        // With nothing to show, no text is measured or drawn.
        if (requirements.isEmpty()) {
            return;
        }
        MutableComponent summary = Component.empty();
        // Joins the lines with two spaces, e.g. "A  B  C".
        for (int i = 0; i < requirements.size(); i++) {
            summary.append(i == 0 ? "" : "  ").append(requirements.get(i));
        }

        // The line starts after the heat icons and shrinks to fit up to the strip's right edge.
        Font font = Minecraft.getInstance().font;
        // The magnitude of the heat level counts, so a negative level places text like the
        // positive one.
        int heatIcons = Math.min(Math.abs(recipe.heatLevel), MAX_HEAT_ICONS);
        // No icons: draw at the strip's left edge.
        int left = heatIcons == 0 ? STRIP_LEFT : (heatIcons + 1) * 10 + 2;
        // Shrinks to fill the space up to x 125 but never grows past 0.75; e.g. left 42 and a
        // 150-pixel line give 83 / 150 ≈ 0.55.
        float scale = Math.min(MAX_SCALE, (float) (STRIP_RIGHT - left) / font.width(summary));

        // Push and pop keep the translate and scale from leaking into later drawing.
        graphics.pose().pushPose();
        // y = 109 + 2 = 111, inside the strip's 109 to 118 band.
        graphics.pose().translate(left, STRIP_TOP + 2, 0);
        graphics.pose().scale(scale, scale, 1);
        graphics.drawString(font, summary, 0, 0, TEXT_COLOR);
        graphics.pose().popPose();
    }

    @Inject(method = GET_TOOLTIP_STRINGS, at = @At("RETURN"))
    private void materialismcore$addTooltip(VatMachineRecipe recipe, IRecipeSlotsView slots,
                                            double mouseX, double mouseY,
                                            CallbackInfoReturnable<List<Component>> cir) {
        if (mouseX > STRIP_LEFT && mouseX < STRIP_RIGHT && mouseY > STRIP_TOP && mouseY < STRIP_BOTTOM) {
            // Adds to the returned list in place, so that list must be mutable.
            cir.getReturnValue().addAll(VatRecipeExtras.of(recipe).tooltip());
        }
    }
}
