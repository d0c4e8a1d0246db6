// Stand-in for Create's SmartBlockEntity: behaviours, a tick, and saving through write/read.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.api.equipment.goggles.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public abstract class SmartBlockEntity extends BlockEntity implements IHaveGoggleInformation {
	private final Map<BehaviourType<?>, BlockEntityBehaviour> behaviours = new HashMap<>();
	private boolean initialized;
	/** Times sendData was called. */
	public int syncs;

	public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

	private void ensureBehaviours() {
		if (initialized) return;
		initialized = true;
		List<BlockEntityBehaviour> list = new ArrayList<>();
		addBehaviours(list);
		list.forEach(b -> behaviours.put(b.getType(), b));
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntityBehaviour> T getBehaviour(BehaviourType<T> type) {
		ensureBehaviours();
		return (T) behaviours.get(type);
	}

	public void tick() {
		ensureBehaviours();
		behaviours.values().forEach(BlockEntityBehaviour::tick);
	}

	/**
	 * Here write and read both do nothing, while Create's versions save and load each behaviour's
	 * data.
	 */
	public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
	}

	public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		write(tag, registries, false);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		read(tag, registries, false);
	}

	/**
	 * This stub only counts calls, while Create sends a block update to clients.
	 */
	public void sendData() {
		syncs++;
	}

	public void notifyUpdate() {
		setChanged();
		sendData();
	}

	public void remove() {
		setRemoved();
	}
}
