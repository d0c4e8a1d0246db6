/*
 * Calls SteamOutlet.tick with each Create steam engine at the head of its tick, before the
 * engine's own tick logic.
 */
package com.solbeno.materialismcore.mixin;

import com.solbeno.materialismcore.steam.SteamOutlet;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs {@link SteamOutlet} at the start of every steam engine tick.
 */
@Mixin(SteamEngineBlockEntity.class)
public abstract class SteamEngineBlockEntityMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void materialismcore$produceSteam(CallbackInfo ci) {
        // Passes the engine itself, so SteamOutlet works on that engine's state as it was before
        // this tick's own update.
        SteamOutlet.tick((SteamEngineBlockEntity) (Object) this);
    }
}
