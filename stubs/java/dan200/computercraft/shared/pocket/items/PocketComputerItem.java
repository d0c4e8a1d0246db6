// Stand-in for CC: Tweaked's PocketComputerItem: a brain per stack, turned on by use and resumed when the stack says it was on.
package dan200.computercraft.shared.pocket.items;

import dan200.computercraft.*;
import dan200.computercraft.shared.computer.core.*;
import dan200.computercraft.shared.pocket.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.*;


public class PocketComputerItem extends Item {
	// ItemStack keeps identity equality, so each stack object has its own brain.
	private static final Map<ItemStack, PocketBrain> BRAINS = new WeakHashMap<>();
	private final ComputerFamily family;

	public PocketComputerItem(Properties properties, ComputerFamily family) {
		super(properties);
		this.family = family;
	}

	public ComputerFamily getFamily() {
		return family;
	}

	public PocketBrain getOrCreateBrain(PocketHolder holder, ItemStack stack) {
		PocketBrain brain = BRAINS.get(stack);
		if (brain == null) {
			BRAINS.put(stack, brain = new PocketBrain(holder));
			if (stack.getOrDefault(ComputerCraft.ON, false)) brain.computer().turnOn();
		}
		return brain;
	}

	public void tick(ItemStack stack, PocketHolder holder, PocketBrain brain) {
		brain.update(holder);
		stack.set(ComputerCraft.ON, brain.computer().isOn());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!level.isClientSide) getOrCreateBrain(new PocketHolder.PlayerHolder(player), stack).computer().turnOn();
		return InteractionResultHolder.success(stack);
	}
}
