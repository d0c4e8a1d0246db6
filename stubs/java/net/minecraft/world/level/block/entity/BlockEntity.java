// Stand-in for Minecraft's BlockEntity: position, state, level, saved data and attachments; counts setChanged calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.attachment.*;

public abstract class BlockEntity extends AttachmentHolder {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	protected boolean remove;
	private int changes;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}

	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState state) { this.blockState = state; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public boolean hasLevel() { return level != null; }
	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }
	/**
	 * Only counts calls in this stub; Minecraft's setChanged also marks the chunk as needing
	 * saving and, when a level is set, updates neighbouring comparators.
	 */
	public void setChanged() { changes++; }
	/** How many times setChanged was called. */
	public int changes() { return changes; }

	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		CompoundTag attachments = serializeAttachments(registries);
		if (attachments != null) tag.put(ATTACHMENTS_NBT_KEY, attachments);
		return tag;
	}

	public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
		loadAdditional(tag, registries);
		if (tag.contains(ATTACHMENTS_NBT_KEY)) deserializeAttachments(registries, tag.getCompound(ATTACHMENTS_NBT_KEY));
	}
}
