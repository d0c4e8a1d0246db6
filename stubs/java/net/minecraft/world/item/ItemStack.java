// Stand-in for Minecraft's ItemStack: an item, a count, and components over the item's defaults.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.capabilities.*;
import java.util.*;
import java.util.function.*;


public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		if (isEmpty()) return null;
		return (T) (patch.containsKey(type) ? patch.get(type) : item.components().get(type));
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value != null ? value : defaultValue;
	}

	public boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		T old = (T) get(type);
		patch.put(type, value);
		return old;
	}

	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
	/**
	 * Clamps only at 0; Minecraft also caps at the max damage.
	 */
	public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, damage)); }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	/**
	 * No unbreakable check, which Minecraft makes.
	 */
	public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
	public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }

	/** Adds damage; at the maximum the stack loses one item and onBreak runs. */
	public void hurtAndBreak(int amount, ServerLevel level, Player player, Consumer<Item> onBreak) {
		// Level and player are ignored: no enchantment change or creative exemption, unlike
		// Minecraft.
		if (!isDamageableItem() || amount <= 0) return;
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) {
			Item broken = getItem();
			shrink(1);
			onBreak.accept(broken);
		}
	}

	public ItemStack copy() {
		return copyWithCount(count);
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.patch.putAll(patch);
		return copy;
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public Component getHoverName() {
		// Ignores a custom name, which Minecraft shows first.
		return Component.translatable(getItem().getDescriptionId());
	}

	public <T> T getCapability(ItemCapability<T, Void> capability) {
		return capability.getCapability(this, null);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		// Compares patches, so a value set equal to the item's default counts as different;
		// Minecraft compares merged components.
		return isSameItem(a, b) && (a.isEmpty() || a.patch.equals(b.patch));
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem().getDescriptionId() + (patch.isEmpty() ? "" : " " + patch.values());
	}
}
