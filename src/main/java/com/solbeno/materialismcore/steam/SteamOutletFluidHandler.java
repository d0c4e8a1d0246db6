/*
 * Exposes an engine's steam buffer as a single drain-only tank. The buffer is fetched from the
 * engine's attachment on every call instead of being held, so all handlers created for the same
 * engine act on one stored amount, and executed drains mark the engine changed so the attachment
 * is saved.
 */
package com.solbeno.materialismcore.steam;

import com.solbeno.materialismcore.registry.ModAttachments;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlockEntity;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * The steam outlet face of a Create steam engine: pressurized steam drains out of the engine's buffer,
 * nothing can be filled in.
 */
public record SteamOutletFluidHandler(SteamEngineBlockEntity engine) implements IFluidHandler {

    private SteamOutletBuffer buffer() {
        return engine.getData(ModAttachments.STEAM_OUTLET);
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        int amount = buffer().amount();
        // An empty buffer reports FluidStack.EMPTY rather than a zero-amount steam stack.
        return amount > 0 ? new FluidStack(SteamCycle.pressurizedSteam(), amount) : FluidStack.EMPTY;
    }

    @Override
    public int getTankCapacity(int tank) {
        return SteamOutletBuffer.CAPACITY;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return false;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        return 0;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        // Requests for any other fluid drain nothing.
        if (resource.isEmpty() || !resource.getFluid().isSame(SteamCycle.pressurizedSteam())) return FluidStack.EMPTY;
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        // Simulating leaves the buffer untouched and returns what would move; for example, 300 mB
        // stored with maxDrain 1000 gives 300.
        int moved = buffer().drain(maxDrain, action.execute());
        if (moved <= 0) return FluidStack.EMPTY;
        // Only real drains mark the engine changed.
        if (action.execute()) engine.setChanged();
        return new FluidStack(SteamCycle.pressurizedSteam(), moved);
    }
}
