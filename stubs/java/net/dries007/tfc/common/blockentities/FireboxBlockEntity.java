// Stand-in for TFC's firebox block entity: a temperature and a fuel inventory.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.*;
import net.dries007.tfc.common.component.heat.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;

public class FireboxBlockEntity extends BlockEntity implements IHeatConsumer {
	public final ItemStackHandler inventory = new ItemStackHandler(4);
	private float temperature;

	public FireboxBlockEntity(BlockPos pos, BlockState state) {
		super(TerraFirmaCraft.type("firebox"), pos, state);
	}

	@Override
	public float getTemperature() {
		return temperature;
	}

	@Override
	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}
}
