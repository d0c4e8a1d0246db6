// Stand-in for TFC's TFCBlocks: the holder of the firebox block.
package net.dries007.tfc.common.blocks;

import net.dries007.tfc.TerraFirmaCraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class TFCBlocks {
    public static final DeferredHolder<Block, Block> FIREBOX = new DeferredHolder<>(Registries.BLOCK, TerraFirmaCraft.id("firebox")) {};

    private TFCBlocks() {}
}
