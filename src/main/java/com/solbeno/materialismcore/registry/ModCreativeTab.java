/*
 * Declares the mod's single creative tab, titled by the itemGroup.materialismcore translation key
 * and shown with a galvanic cell icon.
 */
package com.solbeno.materialismcore.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTab {
    /**
     * displayItems walks ModItems.ITEMS each time the contents are built, so a newly registered
     * item appears here with no change to this class; the icon stack is also built lazily, after
     * items exist.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "materialismcore");

    /** Lists every item of {@link ModItems#ITEMS}, in registration order. */
    public static final Supplier<CreativeModeTab> MATERIALISM_TAB =
            CREATIVE_TABS.register("materialismcore", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.materialismcore"))
                    .icon(() -> new ItemStack(ModItems.GALVANIC_CELL.get()))
                    .displayItems((parameters, output) -> ModItems.ITEMS.getEntries().forEach(item -> output.accept(item.get())))
                    .build());
}
