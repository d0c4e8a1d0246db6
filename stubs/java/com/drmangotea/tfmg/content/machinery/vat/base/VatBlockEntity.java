// Stand-in for TFMG's VatBlockEntity: a width x width vat floor run by its min-corner controller, with machines on top.
package com.drmangotea.tfmg.content.machinery.vat.base;

import com.drmangotea.tfmg.base.lang.*;
import com.drmangotea.tfmg.content.machinery.vat.base.registry.operations.*;
import com.drmangotea.tfmg.recipes.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.utility.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class VatBlockEntity extends SmartBlockEntity {
	public VatMachineRecipe recipe;
	public Map<BlockPos, VatOperation> machineMap = new HashMap<>();
	int timer;
	protected int width = 1;

	public VatBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	public VatBlockEntity getControllerBE() {
		BlockPos pos = worldPosition;
		while (level.getBlockEntity(pos.west()) instanceof VatBlockEntity) pos = pos.west();
		while (level.getBlockEntity(pos.north()) instanceof VatBlockEntity) pos = pos.north();
		return (VatBlockEntity) level.getBlockEntity(pos);
	}

	public boolean isController() {
		return getControllerBE() == this;
	}

	@Override
	public void tick() {
		super.tick();
		if (!isController()) return;
		width = 1;
		while (level.getBlockEntity(worldPosition.offset(width, 0, 0)) instanceof VatBlockEntity) width++;
		machineMap.clear();
		for (int x = 0; x < width; x++)
			for (int z = 0; z < width; z++) {
				BlockPos pos = worldPosition.offset(x, 1, z);
				if (level.getBlockEntity(pos) instanceof IVatMachine machine) machineMap.put(pos, machine.getOperation());
			}
		updateTemperature();
		handleRecipe();
	}

	// TFMG's own heat comes from Create's heaters; this stand-in keeps none.
	public void updateTemperature() {
	}

	public void handleRecipe() {
		if (recipe == null) return;
		if (timer >= recipe.getProcessingDuration()) {
			timer = 0;
			recipe = null;
			notifyUpdate();
			return;
		}
		List<VatOperation> missing = new ArrayList<>(recipe.machines);
		machineMap.forEach((pos, operation) -> {
			if (level.getBlockEntity(pos) instanceof IVatMachine machine && machine.canOperate(this)) missing.remove(operation);
		});
		if (missing.isEmpty()) timer++;
	}

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		if (!isController()) return getControllerBE().addToGoggleTooltip(tooltip, isPlayerSneaking);
		TFMGTexts.Vat.attachments().forGoggles(tooltip);
		machineMap.values().forEach(operation -> CreateLang.builder().text(operation.name()).forGoggles(tooltip, 1));
		return true;
	}

	@Override
	public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		tag.putInt("Timer", timer);
	}

	@Override
	public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		timer = tag.getInt("Timer");
	}
}
