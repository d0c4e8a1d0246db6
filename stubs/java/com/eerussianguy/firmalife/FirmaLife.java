// Stand-in for Firmalife's FirmaLife: registers the large planter under firmalife: ids.
package com.eerussianguy.firmalife;

import com.eerussianguy.firmalife.common.blockentities.*;
import com.eerussianguy.firmalife.common.blocks.greenhouse.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Registers only the large planter block and its block entity; Firmalife registers far more.
 */
public final class FirmaLife {
	public static final ResourceLocation LARGE_PLANTER = ResourceLocation.fromNamespaceAndPath("firmalife", "large_planter");

	private FirmaLife() {}

	public static void registerContent() {
		LargePlanterBlock planter = BuiltInRegistries.BLOCK.register(LARGE_PLANTER, new LargePlanterBlock(BlockBehaviour.Properties.of()));
		BuiltInRegistries.BLOCK_ENTITY_TYPE.register(LARGE_PLANTER, BlockEntityType.Builder.of(LargePlanterBlockEntity::new, planter).build(null));
	}
}
