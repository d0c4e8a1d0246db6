// Stand-in for Solarpunk's KineticSprinklerBlockEntity: sprays water or fertilizer from its tank.
package net.succ.solar_punk.block.entity.custom;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.utility.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.templates.*;
import net.succ.solar_punk.*;
import java.util.*;


public class KineticSprinklerBlockEntity extends SmartBlockEntity {
	public FluidTank fluidTank = new FluidTank(4000) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.is(Fluids.WATER) || stack.is(SolarPunk.FERTILIZER) || stack.is(SolarPunk.RICH_FERTILIZER);
		}
	};

	public KineticSprinklerBlockEntity(BlockPos pos, BlockState state) {
		super(SolarPunk.KINETIC_SPRINKLER_BE, pos, state);
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
	}

	/** Once a second, sprays 10 mB as a splash over itself. */
	@Override
	public void tick() {
		super.tick();
		if (level.isClientSide || level.getGameTime() % 20 != 0 || fluidTank.drain(10, IFluidHandler.FluidAction.EXECUTE).isEmpty()) return;
		level.addParticle(ParticleTypes.SPLASH, worldPosition.getX() + 0.5, worldPosition.getY() + 1, worldPosition.getZ() + 0.5, 0, 0, 0);
		setChanged();
	}

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		CreateLang.builder().add(Component.translatable("create.solar_punk.tooltip.sprinkler_header")).forGoggles(tooltip);
		CreateLang.builder().text(fluidTank.getFluidAmount() + " / " + fluidTank.getCapacity() + " mB").forGoggles(tooltip, 1);
		return true;
	}
}
