// Stand-in for Create's IMultiBlockEntityContainer: a block entity that ConnectivityHandler joins into a multiblock.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;

public interface IMultiBlockEntityContainer {
	void setController(BlockPos controller);

	void setWidth(int width);

	void setHeight(int height);
}
