/*
 * Declares the mod's items on a deferred register; its order is also the creative tab's listing
 * order.
 */
package com.solbeno.materialismcore.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "materialismcore");

    /**
     * This item places ModBlocks.GALVANIC_CELL. It is registered first, so it is the creative
     * tab's first entry, and the tab also uses it as its icon.
     */
    public static final Supplier<BlockItem> GALVANIC_CELL =
            ITEMS.register("galvanic_cell", () -> new BlockItem(ModBlocks.GALVANIC_CELL.get(), new Item.Properties()));

    /** Holds one fluid sample; its fluid handler is registered in ModEvents. */
    public static final Supplier<Item> FLUID_SCANNER =
            ITEMS.register("fluid_scanner", () -> new Item(new Item.Properties().stacksTo(1)));
}
