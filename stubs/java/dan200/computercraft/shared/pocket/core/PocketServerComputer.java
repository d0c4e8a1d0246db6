// Stand-in for CC: Tweaked's PocketServerComputer: a computer carried by its holder, so it follows the holder's level.
package dan200.computercraft.shared.pocket.core;

import dan200.computercraft.shared.computer.core.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class PocketServerComputer extends ServerComputer {
	// A holder here has no block position, so the pocket computer reports the origin.
	public PocketServerComputer(Level level) {
		super(level, BlockPos.ZERO);
	}

	void setLevel(Level level) {
		this.level = level;
	}
}
