// Stand-in for Create: Electro Energetics' ResistiveHeaterBlock: lit while it is powered.
package com.george_vi.electroenergetics.content.resistive_heater;

import com.george_vi.electroenergetics.ElectroEnergetics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ResistiveHeaterBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public ResistiveHeaterBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ElectroEnergetics.RESISTIVE_HEATER.create(pos, state);
    }
}
