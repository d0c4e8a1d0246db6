/*
 * Declares item data component types; each pairs a codec for saving with a stream codec for client
 * sync, so the value both persists and reaches the client.
 */
package com.solbeno.materialismcore.registry;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.fluids.SimpleFluidContent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    /**
     * FLUID_CONTENT is the component FluidScannerFluidHandler keeps its sample in. STORED_ENERGY
     * sends its integer over the network as a variable-length int, so small values take few bytes.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "materialismcore");

    /** FE stored on an item, such as a pocket computer's battery. */
    public static final Supplier<DataComponentType<Integer>> STORED_ENERGY =
            DATA_COMPONENTS.register("stored_energy", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());

    /** The fluid sample a fluid scanner holds. */
    public static final Supplier<DataComponentType<SimpleFluidContent>> FLUID_CONTENT =
            DATA_COMPONENTS.register("fluid_content", () -> DataComponentType.<SimpleFluidContent>builder()
                    .persistent(SimpleFluidContent.CODEC).networkSynchronized(SimpleFluidContent.STREAM_CODEC).build());
}
