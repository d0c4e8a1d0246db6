// Stand-in for Minecraft's BlockEntityType: a factory and the blocks that carry it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public final class BlockEntityType<T extends BlockEntity> {
	private final BlockEntitySupplier<? extends T> factory;
	private final Set<Block> validBlocks;

	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
		this.factory = factory;
		this.validBlocks = validBlocks;
	}

	public T create(BlockPos pos, BlockState state) {
		return factory.create(pos, state);
	}

	public boolean isValid(BlockState state) {
		return validBlocks.contains(state.getBlock());
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntitySupplier<? extends T> factory;
		private final Set<Block> validBlocks;

		private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
			this.factory = factory;
			this.validBlocks = validBlocks;
		}

		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
			return new Builder<>(factory, Set.of(blocks));
		}

		/**
		 * The argument is ignored in this stub; Minecraft's builder passes it on to the type it
		 * builds.
		 */
		public BlockEntityType<T> build(Object dataType) {
			return new BlockEntityType<>(factory, validBlocks);
		}
	}
}
