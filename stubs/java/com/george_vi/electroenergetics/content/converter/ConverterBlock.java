// Stand-in for Create: Electro Energetics' ConverterBlock: a facing and whether it is the source for the CEE side.
package com.george_vi.electroenergetics.content.converter;

import com.george_vi.electroenergetics.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ConverterBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;
	public static final BooleanProperty SOURCE = BooleanProperty.create("source");

	public ConverterBlock(Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(SOURCE, false));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return ElectroEnergetics.CONVERTER.create(pos, state);
	}
}
