// Stand-in for TFMG's VatOperation: what a vat machine does for a recipe.
package com.drmangotea.tfmg.content.machinery.vat.base.registry.operations;

public enum VatOperation {
    ELECTRODE
}
