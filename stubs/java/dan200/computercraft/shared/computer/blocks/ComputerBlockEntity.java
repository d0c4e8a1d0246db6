// Stand-in for CC: Tweaked's ComputerBlockEntity.
package dan200.computercraft.shared.computer.blocks;

import dan200.computercraft.shared.computer.core.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ComputerBlockEntity extends AbstractComputerBlockEntity {
	public ComputerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, ComputerFamily family) {
		super(type, pos, state, family);
	}
}
