// Stand-in for TFMG's blast furnace output block entity: the furnace's item slots.
package com.drmangotea.tfmg.content.machinery.metallurgy.blast_furnace;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;

public class BlastFurnaceOutputBlockEntity extends BlockEntity {
	public final ItemStackHandler inventory = new ItemStackHandler(4);

	public BlastFurnaceOutputBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}
}
