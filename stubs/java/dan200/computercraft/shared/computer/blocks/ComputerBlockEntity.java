// Stand-in for CC: Tweaked's ComputerBlockEntity.
package dan200.computercraft.shared.computer.blocks;

import dan200.computercraft.shared.computer.core.ComputerFamily;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ComputerBlockEntity extends AbstractComputerBlockEntity {
    public ComputerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, ComputerFamily family) {
        super(type, pos, state, family);
    }
}
