// Stand-in for TFC's TFCBlocks: the holder of the firebox block.
package net.dries007.tfc.common.blocks;

import net.dries007.tfc.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.registries.*;

public final class TFCBlocks {
	public static final DeferredHolder<Block, Block> FIREBOX = new DeferredHolder<>(Registries.BLOCK, TerraFirmaCraft.id("firebox")) {};

	private TFCBlocks() {}
}
