// Stand-in for TFC's FarmlandBlockEntity: nutrients (0..1 each) and the hoe overlay.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.*;
import net.dries007.tfc.common.blocks.soil.*;
import net.dries007.tfc.util.calendar.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.function.*;


public class FarmlandBlockEntity extends BlockEntity implements IFarmland {
	private final float[] nutrients = new float[3];

	public FarmlandBlockEntity(BlockPos pos, BlockState state) {
		super(TerraFirmaCraft.type("farmland"), pos, state);
	}

	@Override
	public void addNutrient(NutrientType type, float amount) {
		nutrients[type.ordinal()] = Math.min(1, nutrients[type.ordinal()] + amount);
		setChanged();
	}

	public float getNutrient(NutrientType type) {
		return nutrients[type.ordinal()];
	}

	public void addHoeOverlayInfo(Level level, BlockPos pos, Consumer<Component> text, boolean isCrop, boolean debug) {
		text.accept(Component.translatable("tfc.tooltip.farmland.hydration",
				FarmlandBlock.getInstantHydration(level, pos, Calendars.get(level).getCalendarTicks())));
		text.accept(Component.translatable("tfc.tooltip.farmland.nutrients",
				Math.round(nutrients[0] * 100), Math.round(nutrients[1] * 100), Math.round(nutrients[2] * 100)));
	}

	public enum NutrientType { NITROGEN, PHOSPHOROUS, POTASSIUM }
}
