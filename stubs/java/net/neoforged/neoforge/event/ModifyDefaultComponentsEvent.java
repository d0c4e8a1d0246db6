// Stand-in for NeoForge's ModifyDefaultComponentsEvent: changes an item's default components.
package net.neoforged.neoforge.event;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.function.Consumer;

public class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
    public void modify(ItemLike item, Consumer<DataComponentPatch.Builder> patch) {
        patch.accept(new DataComponentPatch.Builder(item.asItem().components()));
    }
}
