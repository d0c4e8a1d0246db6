/*
 * Cancels the item handler's isItemValid at its head, so whether a stack is accepted comes only
 * from Fermenting.isItemInput for the vat's level; the handler's own check never runs.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.solbeno.materialismcore.compat.Fermenting;

import net.minecraft.world.item.ItemStack;
import net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The item slot accepts exactly the items a fermenting recipe takes. */
@Mixin(targets = "net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity$3", remap = false)
public abstract class FermentationVatInputsMixin {

    /**
     * Synthetic reference to the enclosing vat, used to reach its level.
     */
    @Shadow @Final
    FermentationVatBlockEntity this$0;

    @Inject(method = "isItemValid", at = @At("HEAD"), cancellable = true)
    private void materialismcore$recipeItems(int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // The slot index is not considered, so every slot of the handler follows the same recipe
        // rule.
        cir.setReturnValue(Fermenting.isItemInput(this$0.getLevel(), stack));
    }
}
