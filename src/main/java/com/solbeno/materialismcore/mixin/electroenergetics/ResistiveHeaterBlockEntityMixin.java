package com.solbeno.materialismcore.mixin.electroenergetics;

import com.george_vi.electroenergetics.content.resistive_heater.ResistiveHeaterBlock;
import com.george_vi.electroenergetics.content.resistive_heater.ResistiveHeaterBlockEntity;
import com.solbeno.materialismcore.ModConfigs;

import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Heats a TFC {@link IHeatConsumer} directly above a lit CEE resistive heater.
 *
 * <p>Each server tick, after the heater's own tick, while the heater is lit and has heat, the
 * consumer's temperature is set to {@code heat} times
 * {@link ModConfigs#RESISTIVE_HEATER_DEGREES_PER_HEAT}, capped at
 * {@link ModConfigs#RESISTIVE_HEATER_MAX_TEMPERATURE}.
 */
@Mixin(value = ResistiveHeaterBlockEntity.class, remap = false)
public abstract class ResistiveHeaterBlockEntityMixin {

    @Shadow public float heat;

    /**
     * Runs after the heater's own tick, so this tick's heat value is used.
     */
    @Inject(method = "tick()V", at = @At("TAIL"))
    private void materialismcore$heatConsumerAbove(CallbackInfo ci) {
        ResistiveHeaterBlockEntity self = (ResistiveHeaterBlockEntity) (Object) this;
        Level level = self.getLevel();
        if (level == null || level.isClientSide) return;

        BlockState state = self.getBlockState();
        // The hasProperty check avoids a getValue exception on states without LIT.
        if (!state.hasProperty(ResistiveHeaterBlock.LIT) || !state.getValue(ResistiveHeaterBlock.LIT)) return;
        if (heat <= 0) return;

        if (level.getBlockEntity(self.getBlockPos().above()) instanceof IHeatConsumer consumer) {
            // Example: heat 5 at 100 degrees per heat gives 500; with a cap of 1200, heat 20 gives
            // 1200. The value is computed from heat alone, and the consumer's current temperature
            // is not consulted.
            float temperature = (float) Math.min(
                    heat * ModConfigs.RESISTIVE_HEATER_DEGREES_PER_HEAT.get(),
                    ModConfigs.RESISTIVE_HEATER_MAX_TEMPERATURE.get());
            consumer.setTemperature(temperature);
        }
    }
}
