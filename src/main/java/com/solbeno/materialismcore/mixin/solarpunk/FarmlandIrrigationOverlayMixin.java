/*
 * Appends one extra line to the farmland hoe overlay when Sprinklers reports that a sprinkler
 * irrigates this block. The injection runs at the tail of addHoeOverlayInfo, so the line comes
 * after whatever the original method already wrote.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.solbeno.materialismcore.ModConfigs;
import com.solbeno.materialismcore.compat.Sprinklers;

import java.util.function.Consumer;

import net.dries007.tfc.common.blockentities.FarmlandBlockEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds a hoe overlay line for farmland watered by a sprinkler. */
@Mixin(value = FarmlandBlockEntity.class, remap = false)
public abstract class FarmlandIrrigationOverlayMixin {

    @Inject(method = "addHoeOverlayInfo", at = @At("TAIL"))
    private void materialismcore$irrigated(Level level, BlockPos pos, Consumer<Component> text,
                                           boolean isCrop, boolean debug, CallbackInfo ci) {
        // The configured hydration floor is passed as the translation argument and the line is
        // styled aqua; when the block is not irrigated, nothing is added.
        if (Sprinklers.irrigatedBySprinkler(level, pos)) {
            text.accept(Component.translatable("materialismcore.sprinkler.overlay",
                            ModConfigs.SPRINKLER_HYDRATION_FLOOR.get())
                    .withStyle(ChatFormatting.AQUA));
        }
    }
}
