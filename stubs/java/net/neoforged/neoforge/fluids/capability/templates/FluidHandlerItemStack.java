// Stand-in for NeoForge's FluidHandlerItemStack: one fluid up to a capacity, kept in a component of a single stack.
package net.neoforged.neoforge.fluids.capability.templates;

import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import java.util.function.*;


public class FluidHandlerItemStack implements IFluidHandlerItem {
	protected final Supplier<DataComponentType<SimpleFluidContent>> componentType;
	protected ItemStack container;
	protected int capacity;

	public FluidHandlerItemStack(Supplier<DataComponentType<SimpleFluidContent>> componentType, ItemStack container, int capacity) {
		this.componentType = componentType;
		this.container = container;
		this.capacity = capacity;
	}

	@Override public ItemStack getContainer() { return container; }

	public FluidStack getFluid() {
		return container.getOrDefault(componentType.get(), SimpleFluidContent.EMPTY).copy();
	}

	protected void setFluid(FluidStack fluid) {
		container.set(componentType.get(), SimpleFluidContent.copyOf(fluid));
	}

	public boolean canFillFluidType(FluidStack fluid) { return true; }
	public boolean canDrainFluidType(FluidStack fluid) { return true; }

	@Override public int getTanks() { return 1; }
	@Override public FluidStack getFluidInTank(int tank) { return getFluid(); }
	@Override public int getTankCapacity(int tank) { return capacity; }
	@Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		if (container.getCount() != 1 || resource.isEmpty() || !canFillFluidType(resource)) return 0;
		FluidStack contained = getFluid();
		if (!contained.isEmpty() && !FluidStack.isSameFluidSameComponents(contained, resource)) return 0;
		int filled = Math.min(capacity - contained.getAmount(), resource.getAmount());
		if (action.execute() && filled > 0) setFluid(resource.copyWithAmount(contained.getAmount() + filled));
		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		if (container.getCount() != 1 || resource.isEmpty() || !FluidStack.isSameFluidSameComponents(resource, getFluid())) return FluidStack.EMPTY;
		return drain(resource.getAmount(), action);
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		FluidStack contained = getFluid();
		if (container.getCount() != 1 || maxDrain <= 0 || contained.isEmpty() || !canDrainFluidType(contained)) return FluidStack.EMPTY;
		int drained = Math.min(contained.getAmount(), maxDrain);
		// When the tank is drained to zero, this stub stores SimpleFluidContent.EMPTY in the
		// component, whereas NeoForge's FluidHandlerItemStack removes the component from the
		// container.
		if (action.execute()) setFluid(contained.copyWithAmount(contained.getAmount() - drained));
		return contained.copyWithAmount(drained);
	}
}
