// Stand-in for Minecraft's Ingredient: one item or one item tag.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.function.*;


/**
 * Holds one item or one tag; Minecraft's ingredients can list several.
 */
public final class Ingredient implements Predicate<ItemStack> {
	private final ResourceLocation item;
	private final ResourceLocation tag;

	private Ingredient(ResourceLocation item, ResourceLocation tag) {
		this.item = item;
		this.tag = tag;
	}

	public static Ingredient of(ItemLike item) {
		return new Ingredient(BuiltInRegistries.ITEM.getKey(item.asItem()), null);
	}

	public static Ingredient of(TagKey<Item> tag) {
		return new Ingredient(null, tag.location());
	}

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null || stack.isEmpty()) return false;
		return item != null ? stack.getItem() == BuiltInRegistries.ITEM.get(item)
				: BuiltInRegistries.ITEM.isIn(TagKey.create(Registries.ITEM, tag), stack.getItem());
	}

	public ItemStack[] getItems() {
		return BuiltInRegistries.ITEM.keySet().stream().map(BuiltInRegistries.ITEM::get)
				.map(ItemStack::new).filter(this).toArray(ItemStack[]::new);
	}

	public static final MapCodec<Ingredient> MAP_CODEC_NONEMPTY = MapCodec.of(object -> {
		if (object.has("item"))
			return ResourceLocation.CODEC.parse(object.get("item")).flatMap(id -> BuiltInRegistries.ITEM.containsKey(id)
					? DataResult.success(new Ingredient(id, null)) : DataResult.error(() -> "Unknown item " + id));
		if (object.has("tag")) return ResourceLocation.CODEC.parse(object.get("tag")).map(id -> new Ingredient(null, id));
		return DataResult.error(() -> "Ingredient needs an item or a tag");
	}, (ingredient, object) -> object.addProperty(ingredient.item != null ? "item" : "tag",
			String.valueOf(ingredient.item != null ? ingredient.item : ingredient.tag)));
	/**
	 * Reads one object only; Minecraft's CODEC also takes a list.
	 */
	public static final Codec<Ingredient> CODEC = MAP_CODEC_NONEMPTY.codec();

	/**
	 * Sends the item or tag id; Minecraft sends the resolved item stacks.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
		buffer.writeBoolean(ingredient.item != null);
		FriendlyByteBuf.writeUtf(buffer, String.valueOf(ingredient.item != null ? ingredient.item : ingredient.tag));
	}, buffer -> buffer.readBoolean() ? new Ingredient(ResourceLocation.parse(FriendlyByteBuf.readUtf(buffer)), null)
			: new Ingredient(null, ResourceLocation.parse(FriendlyByteBuf.readUtf(buffer))));

	@Override public boolean equals(Object o) { return o instanceof Ingredient i && java.util.Objects.equals(i.item, item) && java.util.Objects.equals(i.tag, tag); }
	@Override public int hashCode() { return java.util.Objects.hash(item, tag); }
}
