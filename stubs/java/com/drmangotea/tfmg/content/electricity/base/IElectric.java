// Stand-in for TFMG's IElectric: a block of a network joined through facing electricity slots.
package com.drmangotea.tfmg.content.electricity.base;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import java.util.*;


public interface IElectric {
	ElectricBlockValues getData();

	BlockPos getPos();

	LevelAccessor getLevelAccessor();

	void sendStuff();

	boolean hasElectricitySlot(Direction direction);

	int getMaxVoltage();

	int voltageGeneration();

	float powerGeneration();

	float resistance();

	default void onRemoved() {
		for (Direction side : Direction.values())
			if (hasElectricitySlot(side) && getLevelAccessor().getBlockEntity(getPos().relative(side)) instanceof IElectric other)
				other.updateNextTick();
	}

	default void tickElectricity() {
		if (getData().connectNextTick) updateNetwork();
	}

	default void lazyTickElectricity() {
		updateNetwork();
	}

	default void readElectricity(CompoundTag tag, boolean clientPacket) {
		updateNextTick();
	}

	default void updateNextTick() {
		getData().connectNextTick = true;
	}

	default float getNetworkPowerUsage() {
		return getData().networkPowerUsage;
	}

	default float getPowerUsage() {
		float volts = getData().getVoltage();
		return resistance() > 0 ? volts * volts / resistance() : 0;
	}

	private void updateNetwork() {
		Set<IElectric> members = new LinkedHashSet<>();
		Deque<IElectric> queue = new ArrayDeque<>();
		queue.add(this);
		while (!queue.isEmpty()) {
			IElectric member = queue.poll();
			if (!members.add(member)) continue;
			for (Direction side : Direction.values())
				if (member.hasElectricitySlot(side)
						&& getLevelAccessor().getBlockEntity(member.getPos().relative(side)) instanceof IElectric other
						&& !(other instanceof BlockEntity be && be.isRemoved()) && other.hasElectricitySlot(side.getOpposite()))
					queue.add(other);
		}
		int voltage = 0;
		float generation = 0, usage = 0;
		for (IElectric member : members) {
			voltage = Math.max(voltage, member.voltageGeneration());
			generation += member.powerGeneration();
		}
		for (IElectric member : members)
			if (member.resistance() > 0) usage += (float) voltage * voltage / member.resistance();
		for (IElectric member : members) {
			ElectricBlockValues data = member.getData();
			data.voltage = voltage;
			data.networkPowerGeneration = generation;
			data.networkPowerUsage = usage;
			data.notEnoughPower = usage > generation;
			data.connectNextTick = false;
			member.sendStuff();
		}
	}
}
