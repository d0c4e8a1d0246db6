// Stand-in for TFMG's JEI ChemicalVatCategory: the heat strip of a vat recipe page.
package com.drmangotea.tfmg.integration.jei.category;

import com.drmangotea.tfmg.recipes.*;
import mezz.jei.api.gui.ingredient.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import java.util.*;


public class ChemicalVatCategory {
	public void draw(VatMachineRecipe recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
		for (int i = 0; i < recipe.heatLevel; i++)
			graphics.drawString(Minecraft.getInstance().font, Component.literal("\u2668"), 10 + i * 10, 110, 0xFF8000);
	}

	public List<Component> getTooltipStrings(VatMachineRecipe recipe, IRecipeSlotsView slots, double mouseX, double mouseY) {
		List<Component> tooltip = new ArrayList<>();
		if (recipe.heatLevel > 0 && mouseY > 109 && mouseY < 118) tooltip.add(Component.literal("Heat level: " + recipe.heatLevel));
		return tooltip;
	}
}
