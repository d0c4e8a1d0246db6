package com.solbeno.materialismcore.mixin.computercraft;

import com.solbeno.materialismcore.compat.ComputerPower;

import dan200.computercraft.shared.computer.blocks.ComputerBlockEntity;
import dan200.computercraft.shared.computer.core.ServerComputer;
import dan200.computercraft.shared.pocket.core.PocketServerComputer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blocks {@code ComputerBlockEntity}s from turning on when they cannot run on their stored energy.
 * The guard sits in {@link ServerComputer#turnOn()}.
 */
@Mixin(value = ServerComputer.class, remap = false)
public abstract class ServerComputerMixin {

    /**
     * Cancels turning on a computer block whose stored energy can't run it.
     */
    @Inject(method = "turnOn()V", at = @At("HEAD"), cancellable = true)
    private void materialismcore$needsPower(CallbackInfo ci) {
        // The cast goes through Object because the mixin class itself is not a ServerComputer.
        ServerComputer self = (ServerComputer) (Object) this;
        // Pocket computers are handled by the pocket computer item mixin.
        if (self instanceof PocketServerComputer) {
            return;
        }
        // A computer whose position holds no ComputerBlockEntity turns on without any energy
        // check.
        if (!(self.getLevel().getBlockEntity(self.getPosition()) instanceof ComputerBlockEntity computer)) {
            return;
        }
        // Cancels only when the block entity owns this exact ServerComputer, so a different
        // computer at that position is never judged by its energy.
        if (computer.getServerComputer() == self && !ComputerPower.canRun(computer)) {
            ci.cancel();
        }
    }
}
