/*
 * Widens the sprinkler tank's fluid check so that stacks matching Sprinklers.HERBICIDES are also
 * accepted.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.solbeno.materialismcore.compat.Sprinklers;

import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the sprinkler tank also accept herbicide fluids. */
@Mixin(targets = "net.succ.solar_punk.block.entity.custom.KineticSprinklerBlockEntity$1", remap = false)
public abstract class KineticSprinklerTankMixin {

    @Inject(method = "isFluidValid", at = @At("HEAD"), cancellable = true)
    private void materialismcore$herbicides(FluidStack stack, CallbackInfoReturnable<Boolean> cir) {
        // A return value is set only on a match; other stacks fall through to the tank's original
        // isFluidValid.
        if (stack.is(Sprinklers.HERBICIDES)) cir.setReturnValue(true);
    }
}
