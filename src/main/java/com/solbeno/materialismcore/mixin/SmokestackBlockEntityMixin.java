/*
 * Gives a smokestack steam particles in place of smoke when its tank holds steam. The check runs
 * at the head of tick and stores the result in a per-block flag. The smoke call later in that same
 * tick is redirected to read the flag, so it already reflects this tick's fluid.
 */
package com.solbeno.materialismcore.mixin;

import com.drmangotea.tfmg.base.TFMGUtils;
import com.drmangotea.tfmg.content.machinery.misc.smokestack.SmokestackBlockEntity;
import com.solbeno.materialismcore.steam.SteamCycle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A smokestack whose tank holds steam emits steam particles instead of smoke. The
 * particle style follows the tank, re-checked each tick while it is not empty.
 */
@Mixin(value = SmokestackBlockEntity.class, remap = false)
public abstract class SmokestackBlockEntityMixin {
    /**
     * Starts false and is not reset when the tank empties, so the last seen style carries on.
     */
    @Unique
    private boolean steam;

    @Inject(method = "tick", at = @At("HEAD"))
    private void materialismcore$trackSteam(CallbackInfo ci) {
        SmokestackBlockEntity stack = (SmokestackBlockEntity) (Object) this;
        // An empty tank leaves the flag unchanged.
        if (!stack.tankInventory.isEmpty()) {
            steam = SteamCycle.isSteam(stack.tankInventory.getFluid().getFluid());
        }
    }

    @Redirect(method = "tick",
            at = @At(value = "INVOKE", target = "Lcom/drmangotea/tfmg/base/TFMGUtils;spawnSmokeParticles(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V"))
    private void materialismcore$particles(Level level, BlockPos pos) {
        if (steam) {
            // Spawns at the top centre of the block, so pos (3, 64, -2) gives (3.5, 65.0, -1.5),
            // with the extra arguments 0.0, 0.12, 0.0.
            SteamCycle.spawnSteamParticles(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                    0.0, 0.12, 0.0);
        } else {
            // Without steam, TFMG's own smoke call runs with the same level and position.
            TFMGUtils.spawnSmokeParticles(level, pos);
        }
    }
}
