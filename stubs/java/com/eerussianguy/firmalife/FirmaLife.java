// Stand-in for Firmalife's FirmaLife: registers the large planter under firmalife: ids.
package com.eerussianguy.firmalife;

import com.eerussianguy.firmalife.common.blockentities.LargePlanterBlockEntity;
import com.eerussianguy.firmalife.common.blocks.greenhouse.LargePlanterBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class FirmaLife {
    public static final ResourceLocation LARGE_PLANTER = ResourceLocation.fromNamespaceAndPath("firmalife", "large_planter");

    private FirmaLife() {}

    public static void registerContent() {
        LargePlanterBlock planter = BuiltInRegistries.BLOCK.register(LARGE_PLANTER, new LargePlanterBlock(BlockBehaviour.Properties.of()));
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(LARGE_PLANTER, BlockEntityType.Builder.of(LargePlanterBlockEntity::new, planter).build(null));
    }
}
