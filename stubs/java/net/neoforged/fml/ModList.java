// Stand-in for FML's ModList: the ids of the loaded mods, which the host sets.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> loaded = new LinkedHashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	public Set<String> getLoaded() {
		return loaded;
	}
}
