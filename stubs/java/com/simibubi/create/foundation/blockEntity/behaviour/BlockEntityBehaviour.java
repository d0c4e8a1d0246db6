// Stand-in for Create's BlockEntityBehaviour: a part of a smart block entity, found by its type.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public abstract class BlockEntityBehaviour {
	public final SmartBlockEntity blockEntity;

	protected BlockEntityBehaviour(SmartBlockEntity blockEntity) {
		this.blockEntity = blockEntity;
	}

	public abstract BehaviourType<?> getType();

	public void tick() {
	}

	public static <T extends BlockEntityBehaviour> T get(LevelAccessor level, BlockPos pos, BehaviourType<T> type) {
		return level.getBlockEntity(pos) instanceof SmartBlockEntity smart ? smart.getBehaviour(type) : null;
	}
}
