// Stand-in for NeoForge's FluidTank: one fluid up to a capacity, filtered by a validator.
package net.neoforged.neoforge.fluids.capability.templates;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import java.util.function.*;


public class FluidTank implements IFluidHandler {
	protected Predicate<FluidStack> validator;
	protected FluidStack fluid = FluidStack.EMPTY;
	protected int capacity;

	public FluidTank(int capacity) {
		this(capacity, e -> true);
	}

	public FluidTank(int capacity, Predicate<FluidStack> validator) {
		this.capacity = capacity;
		this.validator = validator;
	}

	public FluidTank setCapacity(int capacity) {
		this.capacity = capacity;
		return this;
	}

	public boolean isFluidValid(FluidStack stack) { return validator.test(stack); }
	public int getCapacity() { return capacity; }
	public FluidStack getFluid() { return fluid; }
	public int getFluidAmount() { return fluid.getAmount(); }
	public boolean isEmpty() { return fluid.isEmpty(); }
	public int getSpace() { return Math.max(0, capacity - fluid.getAmount()); }
	public void setFluid(FluidStack stack) { this.fluid = stack; }

	@Override public int getTanks() { return 1; }
	@Override public FluidStack getFluidInTank(int tank) { return getFluid(); }
	@Override public int getTankCapacity(int tank) { return getCapacity(); }
	@Override public boolean isFluidValid(int tank, FluidStack stack) { return isFluidValid(stack); }

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		if (resource.isEmpty() || !isFluidValid(resource)) return 0;
		if (!fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource)) return 0;
		int filled = Math.min(getSpace(), resource.getAmount());
		if (action.execute() && filled > 0) {
			if (fluid.isEmpty()) fluid = resource.copyWithAmount(filled);
			else fluid.grow(filled);
			onContentsChanged();
		}
		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		if (resource.isEmpty() || !FluidStack.isSameFluidSameComponents(resource, fluid)) return FluidStack.EMPTY;
		return drain(resource.getAmount(), action);
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(maxDrain, fluid.getAmount());
		FluidStack stack = fluid.copyWithAmount(drained);
		if (action.execute() && drained > 0) {
			fluid.shrink(drained);
			if (fluid.isEmpty()) fluid = FluidStack.EMPTY;
			onContentsChanged();
		}
		return stack;
	}

	protected void onContentsChanged() {
	}
}
