package com.solbeno.materialismcore.mixin;

import com.drmangotea.tfmg.content.machinery.metallurgy.casting_basin.CastingBasinBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sets the capacity of TFMG's casting basin tank to {@value #CAPACITY} mB.
 */
@Mixin(CastingBasinBlockEntity.class)
public abstract class CastingBasinBlockEntityMixin {
    /**
     * Applied to every casting basin, replacing the capacity the constructor gave the tank.
     */
    private static final int CAPACITY = 100;

    /** Runs after the constructor has created {@code this.tank}, so re-cap it in place. */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void materialismcore$resizeTank(CallbackInfo ci) {
        ((CastingBasinBlockEntity) (Object) this).tank.setCapacity(CAPACITY);
    }
}
