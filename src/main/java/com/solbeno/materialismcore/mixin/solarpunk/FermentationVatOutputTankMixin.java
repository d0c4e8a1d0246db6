/*
 * Cancels the output tank's isFluidValid at its head and returns true for every stack.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The output tank accepts any fluid, so every recipe result can be stored. */
@Mixin(targets = "net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity$2", remap = false)
public abstract class FermentationVatOutputTankMixin {

    @Inject(method = "isFluidValid", at = @At("HEAD"), cancellable = true)
    private void materialismcore$anyResult(FluidStack stack, CallbackInfoReturnable<Boolean> cir) {
        // The original check never runs, so the tank refuses no fluid type and any recipe result
        // fits.
        cir.setReturnValue(true);
    }
}
