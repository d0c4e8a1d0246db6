// Stand-in for TFMG's VatMachineRecipe: params, heat level and the machines a vat needs.
package com.drmangotea.tfmg.recipes;

import com.drmangotea.tfmg.content.machinery.vat.base.registry.operations.*;
import java.util.*;


public class VatMachineRecipe {
	private final VatRecipeParams params;
	public int heatLevel;
	public List<VatOperation> machines;

	public VatMachineRecipe(VatRecipeParams params, List<VatOperation> machines) {
		this.params = params;
		this.heatLevel = params.heatLevel;
		this.machines = machines;
	}

	public VatRecipeParams getParams() {
		return params;
	}

	public int getProcessingDuration() {
		return params.processingDuration;
	}
}
