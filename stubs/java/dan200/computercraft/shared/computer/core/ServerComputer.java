// Stand-in for CC: Tweaked's ServerComputer: a computer at a place in a level that is on or off.
package dan200.computercraft.shared.computer.core;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class ServerComputer {
	protected Level level;
	private final BlockPos position;
	private boolean on;

	public ServerComputer(Level level, BlockPos position) {
		this.level = level;
		this.position = position;
	}

	public Level getLevel() { return level; }
	public BlockPos getPosition() { return position; }
	public boolean isOn() { return on; }

	public void turnOn() {
		on = true;
	}

	public void shutdown() {
		on = false;
	}
}
