// Stand-in for Minecraft's CompoundTag: named values; a missing key reads as zero, false, "" or an empty tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean contains(String key) { return values.containsKey(key); }
	public Set<String> getAllKeys() { return values.keySet(); }
	public boolean isEmpty() { return values.isEmpty(); }

	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	public void put(String key, CompoundTag value) { values.put(key, value); }

	private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
	public int getInt(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public float getFloat(String key) { return number(key).floatValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	/**
	 * Booleans are kept as Boolean, not as a byte as in Minecraft, so getInt on one reads 0 rather
	 * than 1.
	 */
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
