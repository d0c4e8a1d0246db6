/*
 * Makes the converter's value box active on both faces along its FACING axis, front and back, and
 * inactive on the four sides across it.
 */
package com.solbeno.materialismcore.mixin.electroenergetics;

import com.george_vi.electroenergetics.content.converter.ConverterBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the converter's value box active on both sides along its {@code FACING} axis.
 */
@Mixin(targets = "com.george_vi.electroenergetics.content.converter.ConverterBlockEntity$ValueBox", remap = false)
public abstract class ConverterValueBoxMixin {

    /**
     * Setting a return value at HEAD cancels the original method, so its own side check never
     * runs.
     */
    @Inject(method = "isSideActive", at = @At("HEAD"), cancellable = true)
    private void materialism$alwaysActive(BlockState state, Direction direction, CallbackInfoReturnable<Boolean> cir) {
        // For example, FACING north has axis Z, so north and south return true while east, west,
        // up and down return false.
        cir.setReturnValue(direction.getAxis() == state.getValue(ConverterBlock.FACING).getAxis());
    }
}
