// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> REPLACEABLE_BY_TREES = TagKey.create(Registries.BLOCK, ResourceLocation.parse("replaceable_by_trees"));

    private BlockTags() {}
}
