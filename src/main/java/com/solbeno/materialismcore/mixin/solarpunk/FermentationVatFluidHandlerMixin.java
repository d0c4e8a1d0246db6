/*
 * Replaces the Fluid.isSame comparison inside isFluidValid and fill of the vat's anonymous fluid
 * handler with a recipe lookup. Both methods then accept exactly the fluids that
 * Fermenting.isFluidInput reports for the vat's level.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.solbeno.materialismcore.compat.Fermenting;

import net.minecraft.world.level.material.Fluid;
import net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/** Accepts any fluid a fermenting recipe takes in place of the handler's own fluid check. */
@Mixin(targets = "net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity$4", remap = false)
public abstract class FermentationVatFluidHandlerMixin {

    /**
     * Synthetic reference to the enclosing vat, used to reach its level.
     */
    @Shadow @Final
    FermentationVatBlockEntity this$0;

    @WrapOperation(
            method = {"isFluidValid", "fill"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/material/Fluid;isSame(Lnet/minecraft/world/level/material/Fluid;)Z")
    )
    private boolean materialismcore$recipeFluid(Fluid fluid, Fluid water, Operation<Boolean> original) {
        // The second fluid of the comparison is ignored and the wrapped original operation is
        // never called.
        return Fermenting.isFluidInput(this$0.getLevel(), fluid);
    }
}
