// Stand-in for CC: Tweaked's AbstractComputerBlockEntity: owns a ServerComputer and saves whether it was on.
package dan200.computercraft.shared.computer.blocks;

import dan200.computercraft.shared.computer.core.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class AbstractComputerBlockEntity extends BlockEntity {
	private final ComputerFamily family;
	private ServerComputer computer;
	private boolean on;

	protected AbstractComputerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, ComputerFamily family) {
		super(type, pos, state);
		this.family = family;
	}

	public ComputerFamily getFamily() { return family; }

	/** Null until the first server tick. */
	public ServerComputer getServerComputer() { return computer; }

	public void serverTick() {
		if (computer == null) {
			computer = new ServerComputer(level, worldPosition);
			if (on) computer.turnOn();
		}
		on = computer.isOn();
	}

	/**
	 * Only the on flag is saved here, while CC: Tweaked also saves the computer id and label.
	 */
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		tag.putBoolean("On", computer != null ? computer.isOn() : on);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		on = tag.getBoolean("On");
	}
}
