// Stand-in for Solarpunk's FermentationVatBlockEntity: in a big enough vat, water and a fermentable item make fertilizer.
package net.succ.solar_punk.block.entity.custom;

import com.simibubi.create.api.connectivity.*;
import com.simibubi.create.foundation.utility.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.templates.*;
import net.neoforged.neoforge.items.*;
import net.succ.solar_punk.*;
import net.succ.solar_punk.block.custom.*;
import java.util.*;


public class FermentationVatBlockEntity extends MultiBlockFluidBE<FermentationVatBlockEntity> {
	public static final TagKey<Item> FERMENTABLES = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("solarpunk", "fermentables"));
	private static final int BATCH = 250;
	private static final int DURATION = 200;

	// The anonymous classes $1..$4 are declared in this order; $2 is made in a static method, so it has no outer instance.
	public final FluidTank waterTank = new FluidTank(16000) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.is(Fluids.WATER);
		}

		@Override
		protected void onContentsChanged() {
			setChanged();
		}
	};
	public final FluidTank outputTank = outputTank();

	private static FluidTank outputTank() {
		return new FluidTank(16000) {
			@Override
			public boolean isFluidValid(FluidStack stack) {
				return stack.is(SolarPunk.FERTILIZER);
			}
		};
	}

	public final ItemStackHandler itemHandler = new ItemStackHandler(1) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			return BuiltInRegistries.ITEM.isIn(FERMENTABLES, stack.getItem());
		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
		}
	};
	/** Tank 0 takes water in, tank 1 gives the output out. */
	public final IFluidHandler fluidHandler = new IFluidHandler() {
		@Override public int getTanks() { return 2; }
		@Override public FluidStack getFluidInTank(int tank) { return (tank == 0 ? waterTank : outputTank).getFluid(); }
		@Override public int getTankCapacity(int tank) { return (tank == 0 ? waterTank : outputTank).getCapacity(); }
		@Override public FluidStack drain(FluidStack resource, FluidAction action) { return outputTank.drain(resource, action); }
		@Override public FluidStack drain(int maxDrain, FluidAction action) { return outputTank.drain(maxDrain, action); }

		@Override
		public boolean isFluidValid(int tank, FluidStack stack) {
			return tank == 0 && stack.getFluid().isSame(Fluids.WATER);
		}

		@Override
		public int fill(FluidStack resource, FluidAction action) {
			return resource.getFluid().isSame(Fluids.WATER) ? waterTank.fill(resource, action) : 0;
		}
	};
	public int progress;

	public FermentationVatBlockEntity(BlockPos pos, BlockState state) {
		super(SolarPunk.FERMENTATION_VAT_BE, pos, state, FermentationVatBlockEntity.class);
	}

	@Override
	public void tick() {
		super.tick();
		if (updateConnectivity) {
			updateConnectivity = false;
			ConnectivityHandler.formMulti(this);
		}
		if (level.isClientSide || !isController()) return;
		boolean running = width >= Config.fermentationVatMinWidth && height >= Config.fermentationVatMinHeight
				&& !itemHandler.getStackInSlot(0).isEmpty() && waterTank.getFluidAmount() >= BATCH && outputTank.getSpace() >= BATCH;
		setLit(running);
		if (!running) {
			progress = 0;
		} else if (++progress >= DURATION) {
			progress = 0;
			itemHandler.extractItem(0, 1, false);
			waterTank.drain(BATCH, IFluidHandler.FluidAction.EXECUTE);
			outputTank.fill(new FluidStack(SolarPunk.FERTILIZER, BATCH), IFluidHandler.FluidAction.EXECUTE);
			sync();
		}
	}

	private void setLit(boolean lit) {
		if (getBlockState().getValue(FermentationVatBlock.LIT) != lit)
			level.setBlock(worldPosition, getBlockState().setValue(FermentationVatBlock.LIT, lit), 3);
	}

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		CreateLang.builder().add(Component.translatable("create.solar_punk.tooltip.fermentation_vat_header")).forGoggles(tooltip);
		CreateLang.builder().text(waterTank.getFluidAmount() + " mB water, " + outputTank.getFluidAmount() + " mB fertilizer").forGoggles(tooltip, 1);
		CreateLang.builder().text(progress + " / " + DURATION).forGoggles(tooltip, 1);
		return true;
	}
}
