// Stand-in for CC: Tweaked's ComputerBlock: makes the block entity of its family.
package dan200.computercraft.shared.computer.blocks;

import dan200.computercraft.*;
import dan200.computercraft.shared.computer.core.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ComputerBlock extends Block implements EntityBlock {
	private final ComputerFamily family;

	public ComputerBlock(Properties properties, ComputerFamily family) {
		super(properties);
		this.family = family;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return ComputerCraft.COMPUTERS.get(family).create(pos, state);
	}
}
