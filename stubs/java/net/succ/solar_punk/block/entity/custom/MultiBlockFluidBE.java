// Stand-in for Solarpunk's MultiBlockFluidBE: one block of a box-shaped multiblock, run by its controller.
package net.succ.solar_punk.block.entity.custom;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public abstract class MultiBlockFluidBE<T> extends SmartBlockEntity implements IMultiBlockEntityContainer {
	private final Class<T> beClass;
	private BlockPos controller;
	public int width = 1;
	public int height = 1;
	public boolean updateConnectivity = true;

	protected MultiBlockFluidBE(BlockEntityType<?> type, BlockPos pos, BlockState state, Class<T> beClass) {
		super(type, pos, state);
		this.beClass = beClass;
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	public boolean isController() {
		return controller == null || controller.equals(worldPosition);
	}

	/** This block when it is the controller; otherwise the loaded controller of class T, or null. */
	@SuppressWarnings("unchecked")
	public MultiBlockFluidBE<T> getControllerBE() {
		BlockEntity be = isController() ? this : level.getBlockEntity(controller);
		return beClass.isInstance(be) ? (MultiBlockFluidBE<T>) be : null;
	}

	public void sync() {
		sendData();
	}

	@Override public void setController(BlockPos controller) { this.controller = controller; }
	@Override public void setWidth(int width) { this.width = width; }
	@Override public void setHeight(int height) { this.height = height; }
}
