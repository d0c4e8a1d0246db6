// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public static final SoundEvent ITEM_BREAK = new SoundEvent(ResourceLocation.parse("entity.item.break"));

	private SoundEvents() {}
}
