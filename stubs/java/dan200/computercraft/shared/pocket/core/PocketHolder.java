// Stand-in for CC: Tweaked's PocketHolder: what carries a pocket computer.
package dan200.computercraft.shared.pocket.core;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public interface PocketHolder {
	Level level();

	void setChanged();

	final class PlayerHolder implements PocketHolder {
		private final Player player;
		/** Times setChanged was called. */
		public int changes;

		public PlayerHolder(Player player) {
			this.player = player;
		}

		@Override public Level level() { return player.level(); }
		@Override public void setChanged() { changes++; }
	}
}
