// Stand-in for NeoForge's RegisterCapabilitiesEvent: hands each provider to its capability and lists what was registered.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import java.util.*;


public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
	/** "capability on target" for each registration. */
	public final List<String> registered = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
																   ICapabilityProvider<? super BE, C, T> provider) {
		// Kept under the type itself, and consulted only after any block provider; NeoForge
		// instead files it under each block the type accepts, answering null for block entities of
		// other types.
		capability.blockEntityProviders.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
		registered.add(capability.name() + " on " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type));
	}

	public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
		for (Block block : blocks) {
			capability.blockProviders.put(block, provider);
			registered.add(capability.name() + " on " + BuiltInRegistries.BLOCK.getKey(block));
		}
	}

	public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
		for (ItemLike item : items) {
			capability.providers.put(item.asItem(), provider);
			registered.add(capability.name() + " on " + BuiltInRegistries.ITEM.getKey(item.asItem()));
		}
	}
}
