/*
 * Cancels the input tank's isFluidValid at its head, so the result always comes from
 * Fermenting.isFluidInput for the vat's level and the tank's own check never runs.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.solbeno.materialismcore.compat.Fermenting;

import net.neoforged.neoforge.fluids.FluidStack;
import net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The input tank accepts exactly the fluids a fermenting recipe takes. */
@Mixin(targets = "net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity$1", remap = false)
public abstract class FermentationVatInputTankMixin {

    /**
     * Synthetic reference to the enclosing vat, used to reach its level.
     */
    @Shadow @Final
    FermentationVatBlockEntity this$0;

    @Inject(method = "isFluidValid", at = @At("HEAD"), cancellable = true)
    private void materialismcore$recipeFluids(FluidStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Only the fluid type is passed on; the stack's amount plays no part in the check.
        cir.setReturnValue(Fermenting.isFluidInput(this$0.getLevel(), stack.getFluid()));
    }
}
