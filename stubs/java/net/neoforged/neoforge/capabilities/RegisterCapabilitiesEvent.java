// Stand-in for NeoForge's RegisterCapabilitiesEvent: hands each provider to its capability and lists what was registered.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    /** "capability on target" for each registration. */
    public final List<String> registered = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
                                                                   ICapabilityProvider<? super BE, C, T> provider) {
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
