// Stand-in for TFC's BlockCapabilities.
package net.dries007.tfc.common.capabilities;

import net.dries007.tfc.*;
import net.dries007.tfc.common.component.heat.*;
import net.minecraft.core.*;
import net.neoforged.neoforge.capabilities.*;

public final class BlockCapabilities {
	public static final BlockCapability<IHeatConsumer, Direction> HEAT = BlockCapability.createSided(TerraFirmaCraft.id("heat"), IHeatConsumer.class);

	private BlockCapabilities() {}
}
