/*
 * Lets the sprinkler's tick run only up to and including its SmartBlockEntity.tick call, then
 * hands the rest of the work to Sprinklers.tick. The goggle tooltip is likewise replaced by the
 * lines Sprinklers.tooltip writes.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.solbeno.materialismcore.compat.Sprinklers;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.succ.solar_punk.block.entity.custom.KineticSprinklerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands the sprinkler's behaviour after the base Create tick, and its goggle
 * tooltip, over to Sprinklers.
 */
@Mixin(value = KineticSprinklerBlockEntity.class, remap = false)
public abstract class KineticSprinklerBlockEntityMixin {

    /**
     * Shifted after the call, so the base Create tick still runs each time and every step the
     * original method takes after that call is skipped.
     */
    @Inject(method = "tick",
            at = @At(value = "INVOKE",
                     target = "Lcom/simibubi/create/foundation/blockEntity/SmartBlockEntity;tick()V",
                     shift = At.Shift.AFTER),
            cancellable = true)
    private void materialismcore$spray(CallbackInfo ci) {
        ci.cancel();
        Sprinklers.tick((KineticSprinklerBlockEntity) (Object) this);
    }

    /**
     * Always reports that the tooltip has content; none of the original tooltip lines are
     * produced.
     */
    @Inject(method = "addToGoggleTooltip", at = @At("HEAD"), cancellable = true)
    private void materialismcore$tooltip(List<Component> tooltip, boolean isPlayerSneaking,
                                         CallbackInfoReturnable<Boolean> cir) {
        Sprinklers.tooltip((KineticSprinklerBlockEntity) (Object) this, tooltip);
        cir.setReturnValue(true);
    }
}
