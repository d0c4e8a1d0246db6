// Stand-in for Create's PoweredShaftBlockEntity: the shaft a steam engine drives.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.Create;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredShaftBlockEntity extends BlockEntity {
    public PoweredShaftBlockEntity(BlockPos pos, BlockState state) {
        super(Create.POWERED_SHAFT_BE, pos, state);
    }
}
