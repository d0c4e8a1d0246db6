/*
 * Gives a fluid exhaust steam particles in place of smoke when its tank holds steam. At the start
 * of each tick the fluid is checked and the result kept in a per-block flag. The smoke call inside
 * makeParticles is redirected to read that flag.
 */
package com.solbeno.materialismcore.mixin;

import com.drmangotea.tfmg.base.TFMGUtils;
import com.drmangotea.tfmg.content.machinery.misc.exhaust.ExhaustBlockEntity;
import com.solbeno.materialismcore.steam.SteamCycle;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * An exhaust whose tank holds steam emits steam particles instead of smoke.
 */
@Mixin(value = ExhaustBlockEntity.class, remap = false)
public abstract class ExhaustBlockEntityMixin {
    /**
     * Starts false and keeps its last value while the tank is empty, so an emptied exhaust keeps
     * whichever style it last had.
     */
    @Unique
    private boolean steam;

    @Inject(method = "tick", at = @At("HEAD"))
    private void materialismcore$trackSteam(CallbackInfo ci) {
        ExhaustBlockEntity exhaust = (ExhaustBlockEntity) (Object) this;
        // An empty tank has no fluid to test, so the flag is left as it is.
        if (!exhaust.tankInventory.isEmpty()) {
            steam = SteamCycle.isSteam(exhaust.tankInventory.getFluid().getFluid());
        }
    }

    @Redirect(method = "makeParticles",
            at = @At(value = "INVOKE", target = "Lcom/drmangotea/tfmg/base/TFMGUtils;spawnSmokeParticles(Lnet/minecraft/world/level/Level;DDD)V"))
    private void materialismcore$particles(Level level, double x, double y, double z) {
        if (steam) {
            // Uses the same position TFMG passes for smoke, with the extra arguments 0, 0.08, 0.
            SteamCycle.spawnSteamParticles(level, x, y, z, 0, 0.08, 0);
        } else {
            // Without steam, the original smoke call runs unchanged.
            TFMGUtils.spawnSmokeParticles(level, x, y, z);
        }
    }
}
