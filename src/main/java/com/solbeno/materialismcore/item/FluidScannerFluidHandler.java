package com.solbeno.materialismcore.item;

import com.solbeno.materialismcore.registry.ModDataComponents;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidHandlerItemStack;

/** One fluid sample of up to {@link #CAPACITY} mB, kept on the scanner stack itself. */
public class FluidScannerFluidHandler extends FluidHandlerItemStack {
    public static final int CAPACITY = 1000;

    public FluidScannerFluidHandler(ItemStack stack) {
        super(ModDataComponents.FLUID_CONTENT, stack, CAPACITY);
    }
}
