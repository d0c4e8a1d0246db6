// Stand-in for TFMG's ElectrodeHolderBlockEntity: an electric vat machine holding one electrode.
package com.drmangotea.tfmg.content.machinery.vat.electrode_holder;

import com.drmangotea.tfmg.content.electricity.base.*;
import com.drmangotea.tfmg.content.machinery.vat.base.*;
import com.drmangotea.tfmg.content.machinery.vat.base.registry.operations.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;

public class ElectrodeHolderBlockEntity extends ElectricBlockEntity implements IVatMachine {
	public ItemStackHandler inventory = new ItemStackHandler(1);

	public ElectrodeHolderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		resistance = 50;
	}

	public boolean canWork() {
		ItemStack electrode = inventory.getStackInSlot(0);
		return electrode.isDamageableItem() && electrode.getDamageValue() < electrode.getMaxDamage();
	}

	@Override
	public VatOperation getOperation() {
		return VatOperation.ELECTRODE;
	}

	@Override
	public boolean canOperate(VatBlockEntity vat) {
		return canWork() && getData().getVoltage() > 0 && !getData().notEnoughPower;
	}
}
