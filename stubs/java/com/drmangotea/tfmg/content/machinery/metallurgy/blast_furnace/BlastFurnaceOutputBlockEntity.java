// Stand-in for TFMG's blast furnace output block entity: the furnace's item slots.
package com.drmangotea.tfmg.content.machinery.metallurgy.blast_furnace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BlastFurnaceOutputBlockEntity extends BlockEntity {
    public final ItemStackHandler inventory = new ItemStackHandler(4);

    public BlastFurnaceOutputBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
