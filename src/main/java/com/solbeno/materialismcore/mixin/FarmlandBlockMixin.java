/*
 * Raises TFC farmland hydration to the value Irrigation.floor gives. getInstantHydration stores
 * its calendar tick in Irrigation.QUERIED_TICK at entry and removes it on return, so code run
 * during that call can read the tick being queried. A separate hook on
 * getInstantHydrationFromRainHydration compares its result with the floor and returns the larger.
 */
package com.solbeno.materialismcore.mixin;

import com.solbeno.materialismcore.compat.Irrigation;

import net.dries007.tfc.common.blocks.soil.FarmlandBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises farmland hydration to the irrigation floor. The queried calendar tick is
 * exposed to {@link Irrigation} while {@code getInstantHydration} runs.
 */
@Mixin(value = FarmlandBlock.class, remap = false)
public abstract class FarmlandBlockMixin {
    /**
     * Fires before the method body, so the tick is in place for anything the method calls.
     */
    @Inject(method = "getInstantHydration(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;J)I", at = @At("HEAD"))
    private static void materialismcore$queriedTick(Level level, BlockPos pos, long calendarTick,
                                                    CallbackInfoReturnable<Integer> cir) {
        Irrigation.QUERIED_TICK.set(calendarTick);
    }

    @Inject(method = "getInstantHydration(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;J)I", at = @At("RETURN"))
    private static void materialismcore$clearTick(Level level, BlockPos pos, long calendarTick,
                                                  CallbackInfoReturnable<Integer> cir) {
        // Removes the tick on each normal return, so the value does not linger for later queries.
        Irrigation.QUERIED_TICK.remove();
    }

    @Inject(method = "getInstantHydrationFromRainHydration", at = @At("RETURN"), cancellable = true)
    private static void materialismcore$irrigation(Level level, BlockPos pos, int rainHydration,
                                                   CallbackInfoReturnable<Integer> cir) {
        int floor = Irrigation.floor(level, pos);
        // The floor can only raise hydration. With a floor of 40, a result of 25 becomes 40, while
        // a result of 60 stays 60.
        if (floor > cir.getReturnValueI()) {
            cir.setReturnValue(floor);
        }
    }
}
