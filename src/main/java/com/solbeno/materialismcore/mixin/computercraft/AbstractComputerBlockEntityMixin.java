package com.solbeno.materialismcore.mixin.computercraft;

import com.solbeno.materialismcore.compat.ComputerPower;
import com.solbeno.materialismcore.registry.ModAttachments;

import dan200.computercraft.shared.computer.blocks.AbstractComputerBlockEntity;
import dan200.computercraft.shared.computer.blocks.ComputerBlockEntity;
import dan200.computercraft.shared.computer.core.ServerComputer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Powers a running CC computer block entity: each server tick it takes
 * {@code ComputerPower.desktopDraw} energy from the computer's stored energy and shuts it down
 * as soon as the stored energy cannot cover the draw.
 */
@Mixin(value = AbstractComputerBlockEntity.class, remap = false)
public abstract class AbstractComputerBlockEntityMixin {

    @Inject(method = "serverTick()V", at = @At("TAIL"))
    private void materialismcore$drawPower(CallbackInfo ci) {
        // The injection lands on the abstract class, so every subclass runs it; only
        // ComputerBlockEntity instances draw power.
        if (!((Object) this instanceof ComputerBlockEntity computer)) {
            return;
        }
        if (!ComputerPower.isPowered(computer.getFamily())) {
            return;
        }

        // A missing or switched-off server computer draws nothing, so an idle computer keeps its
        // stored energy.
        ServerComputer server = computer.getServerComputer();
        if (server == null || !server.isOn()) {
            return;
        }

        int draw = ComputerPower.desktopDraw(computer.getFamily());
        int stored = ComputerPower.stored(computer);

        // Not enough energy for this tick's draw: power down.
        if (stored < draw) {
            // Stored energy is left as it is on shutdown: with 3 stored and a draw of 5, 3
            // remains.
            server.shutdown();
            return;
        }

        // Written every tick, for example 100 stored with a draw of 5 leaves 95.
        computer.setData(ModAttachments.COMPUTER_ENERGY.get(), stored - draw);

        // Mark the block entity dirty once a second so the drained energy gets saved.
        if (computer.getLevel() != null && computer.getLevel().getGameTime() % 20 == 0) {
            computer.setChanged();
        }
    }

}
