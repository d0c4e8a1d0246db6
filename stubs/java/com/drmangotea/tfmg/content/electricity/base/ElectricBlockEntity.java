// Stand-in for TFMG's ElectricBlockEntity: an electric block whose generation and resistance are plain fields.
package com.drmangotea.tfmg.content.electricity.base;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class ElectricBlockEntity extends SmartBlockEntity implements IElectric {
	private static final int LAZY_TICKS = 10;
	private final ElectricBlockValues data;
	private int lazyTimer;
	public int voltageGeneration;
	public float powerGeneration;
	public float resistance;

	public ElectricBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		data = new ElectricBlockValues(pos);
		data.connectNextTick = true;
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	@Override
	public void tick() {
		super.tick();
		tickElectricity();
		if (++lazyTimer >= LAZY_TICKS) {
			lazyTimer = 0;
			lazyTickElectricity();
		}
	}

	@Override
	public void remove() {
		super.remove();
		onRemoved();
	}

	@Override
	public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		readElectricity(tag, clientPacket);
	}

	public float getCurrent() {
		return resistance() > 0 ? data.getVoltage() / resistance() : 0;
	}

	@Override public ElectricBlockValues getData() { return data; }
	@Override public BlockPos getPos() { return worldPosition; }
	@Override public LevelAccessor getLevelAccessor() { return level; }
	@Override public void sendStuff() { sendData(); }
	@Override public boolean hasElectricitySlot(Direction direction) { return true; }
	@Override public int getMaxVoltage() { return 100000; }
	@Override public int voltageGeneration() { return voltageGeneration; }
	@Override public float powerGeneration() { return powerGeneration; }
	@Override public float resistance() { return resistance; }
}
