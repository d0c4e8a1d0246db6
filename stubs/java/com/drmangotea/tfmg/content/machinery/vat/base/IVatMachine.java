// Stand-in for TFMG's IVatMachine: a block on top of a vat that serves its recipes.
package com.drmangotea.tfmg.content.machinery.vat.base;

import com.drmangotea.tfmg.content.machinery.vat.base.registry.operations.*;

public interface IVatMachine {
	VatOperation getOperation();

	boolean canOperate(VatBlockEntity vat);
}
