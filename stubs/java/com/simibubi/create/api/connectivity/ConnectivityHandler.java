// Stand-in for Create's ConnectivityHandler: joins same-typed block entities into one width x width x height box.
package com.simibubi.create.api.connectivity;

import com.simibubi.create.foundation.blockEntity.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public final class ConnectivityHandler {
	private ConnectivityHandler() {}

	/** The box grows from the lowest north-west corner reached from be; its corner is the controller. */
	public static <T extends BlockEntity & IMultiBlockEntityContainer> void formMulti(T be) {
		Level level = be.getLevel();
		BlockPos min = be.getBlockPos();
		for (Direction direction : new Direction[] {Direction.DOWN, Direction.WEST, Direction.NORTH})
			while (same(be, min.relative(direction))) min = min.relative(direction);
		int width = 1;
		while (layer(be, min, width + 1)) width++;
		int height = 1;
		while (layer(be, min.offset(0, height, 0), width)) height++;
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				for (int z = 0; z < width; z++) {
					IMultiBlockEntityContainer member = (IMultiBlockEntityContainer) level.getBlockEntity(min.offset(x, y, z));
					member.setController(min);
					member.setWidth(width);
					member.setHeight(height);
				}
	}

	private static boolean layer(BlockEntity be, BlockPos corner, int width) {
		for (int x = 0; x < width; x++)
			for (int z = 0; z < width; z++)
				if (!same(be, corner.offset(x, 0, z))) return false;
		return true;
	}

	private static boolean same(BlockEntity be, BlockPos pos) {
		BlockEntity other = be.getLevel().getBlockEntity(pos);
		return other != null && other.getType() == be.getType();
	}
}
