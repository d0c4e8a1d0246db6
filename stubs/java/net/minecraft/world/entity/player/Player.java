// Stand-in for Minecraft's Player: the held stacks and the messages shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.*;


public class Player {
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public final List<Component> actionBar = new ArrayList<>();
	public final List<Component> chat = new ArrayList<>();

	public Player(Level level) {
		this.level = level;
	}

	public Level level() { return level; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

	/**
	 * Only records the message in actionBar or chat; Minecraft's server player sends it to the
	 * client.
	 */
	public void displayClientMessage(Component message, boolean actionBar) {
		(actionBar ? this.actionBar : chat).add(message);
	}
}
