// Stand-in for TFMG's CastingBasinBlockEntity: a basin with a tank for molten metal.
package com.drmangotea.tfmg.content.machinery.metallurgy.casting_basin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class CastingBasinBlockEntity extends BlockEntity {
    public FluidTank tank;

    public CastingBasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        tank = new FluidTank(1000);
    }
}
