// Stand-in for NeoForge's PlayerInteractEvent and its RightClickBlock.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;
	private final Direction face;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
		this.player = player;
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public ItemStack getItemStack() { return player.getItemInHand(hand); }
	public BlockPos getPos() { return pos; }
	public Direction getFace() { return face; }
	public Level getLevel() { return player.level(); }
	public InteractionResult getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(InteractionResult result) { this.cancellationResult = result; }

	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
			super(player, hand, pos, face);
		}
	}
}
