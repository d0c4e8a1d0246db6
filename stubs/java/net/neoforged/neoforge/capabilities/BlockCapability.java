// Stand-in for NeoForge's BlockCapability: answers from the providers RegisterCapabilitiesEvent recorded.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public final class BlockCapability<T, C> {
	private final ResourceLocation name;
	/**
	 * One provider per block here, so a later registration replaces an earlier one; NeoForge keeps
	 * every provider for a block and asks them in order until one gives a non-null answer.
	 */
	final Map<Block, IBlockCapabilityProvider<T, C>> blockProviders = new HashMap<>();
	final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> blockEntityProviders = new HashMap<>();

	private BlockCapability(ResourceLocation name) {
		this.name = name;
	}

	public static <T> BlockCapability<T, net.minecraft.core.Direction> createSided(ResourceLocation name, Class<T> type) {
		return new BlockCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
		IBlockCapabilityProvider<T, C> block = blockProviders.get(state.getBlock());
		if (block != null) {
			T found = block.getCapability(level, pos, state, blockEntity, context);
			if (found != null) return found;
		}
		ICapabilityProvider<BlockEntity, C, T> provider = blockEntity == null ? null : blockEntityProviders.get(blockEntity.getType());
		return provider == null ? null : provider.getCapability(blockEntity, context);
	}
}
