// Stand-in for CC: Tweaked's mod entry: registers the computer blocks, block entity types and pocket computers.
package dan200.computercraft;

import com.mojang.serialization.*;
import dan200.computercraft.shared.computer.blocks.*;
import dan200.computercraft.shared.computer.core.*;
import dan200.computercraft.shared.pocket.items.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import java.util.*;


public final class ComputerCraft {
	public static final Map<ComputerFamily, BlockEntityType<ComputerBlockEntity>> COMPUTERS = new EnumMap<>(ComputerFamily.class);
	/** Whether a pocket computer's computer was on, so a new brain resumes it. */
	public static final DataComponentType<Boolean> ON = DataComponentType.<Boolean>builder().persistent(Codec.BOOL).build();

	private ComputerCraft() {}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("computercraft", path);
	}

	public static void registerContent() {
		BuiltInRegistries.DATA_COMPONENT_TYPE.register(id("on"), ON);
		for (ComputerFamily family : ComputerFamily.values()) {
			String name = "computer_" + family.name().toLowerCase(Locale.ROOT);
			ComputerBlock block = BuiltInRegistries.BLOCK.register(id(name), new ComputerBlock(BlockBehaviour.Properties.of(), family));
			COMPUTERS.put(family, BuiltInRegistries.BLOCK_ENTITY_TYPE.register(id(name), BlockEntityType.Builder.of(
					(pos, state) -> new ComputerBlockEntity(COMPUTERS.get(family), pos, state, family), block).build(null)));
		}
		BuiltInRegistries.ITEM.register(id("pocket_computer_normal"), new PocketComputerItem(new Item.Properties().stacksTo(1), ComputerFamily.NORMAL));
		BuiltInRegistries.ITEM.register(id("pocket_computer_advanced"), new PocketComputerItem(new Item.Properties().stacksTo(1), ComputerFamily.ADVANCED));
	}
}
