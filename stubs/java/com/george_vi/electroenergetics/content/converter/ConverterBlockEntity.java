// Stand-in for Create: Electro Energetics' ConverterBlockEntity: moves `power` per tick between the CEE side and its store.
package com.george_vi.electroenergetics.content.converter;

import com.george_vi.electroenergetics.config.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class ConverterBlockEntity extends SmartBlockEntity {
	ConverterDevice converterDevice;
	/** Power exchanged with the CEE side each tick. */
	double power;
	protected ScrollValueBehaviour voltage;

	public ConverterBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		converterDevice = new ConverterDevice(this);
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
		behaviours.add(voltage = new ScrollValueBehaviour(this));
		voltage.setValue(10);
	}

	@Override
	public void tick() {
		super.tick();
		if (level == null || level.isClientSide) return;
		double max = CEEConfigs.server().converterMaxPowerKw.get() * 1000.0;
		// As a source it feeds the CEE side from the store; otherwise the CEE side fills the store.
		if (getBlockState().getValue(ConverterBlock.SOURCE))
			converterDevice.storedEnergy -= Math.min(power, converterDevice.storedEnergy);
		else
			converterDevice.storedEnergy += Math.min(power, max - converterDevice.storedEnergy);
	}

	@Override
	public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		super.write(tag, registries, clientPacket);
		tag.putDouble("StoredEnergy", converterDevice.storedEnergy);
		tag.putInt("Voltage", getBehaviour(ScrollValueBehaviour.TYPE).getValue());
	}

	@Override
	public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		super.read(tag, registries, clientPacket);
		converterDevice.storedEnergy = tag.getDouble("StoredEnergy");
		getBehaviour(ScrollValueBehaviour.TYPE).setValue(tag.getInt("Voltage"));
	}

	public static class ValueBox {
		public boolean isSideActive(BlockState state, Direction direction) {
			return direction == state.getValue(ConverterBlock.FACING);
		}
	}
}
