// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
	/**
	 * Unlike Minecraft's list, this one stays resizable and accepts null.
	 */
	public static <E> NonNullList<E> withSize(int size, E fill) {
		NonNullList<E> list = new NonNullList<>();
		list.addAll(Collections.nCopies(size, fill));
		return list;
	}
}
