// Stand-in for Solarpunk's FermentationVatBlock: lit while it ferments.
package net.succ.solar_punk.block.custom;

import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class FermentationVatBlock extends Block implements IBE {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	public FermentationVatBlock() {
		super(Properties.of());
		registerDefaultState(defaultBlockState().setValue(LIT, false));
	}
}
