// Stand-in for TFC's BlockCapabilities.
package net.dries007.tfc.common.capabilities;

import net.dries007.tfc.TerraFirmaCraft;
import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.capabilities.BlockCapability;

public final class BlockCapabilities {
    public static final BlockCapability<IHeatConsumer, Direction> HEAT = BlockCapability.createSided(TerraFirmaCraft.id("heat"), IHeatConsumer.class);

    private BlockCapabilities() {}
}
