// Stand-in for Create: Electro Energetics' ResistiveHeaterBlock: lit while it is powered.
package com.george_vi.electroenergetics.content.resistive_heater;

import com.george_vi.electroenergetics.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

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
