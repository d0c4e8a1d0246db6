// Stand-in for FML's ModContainer: the mod's id and the configs registered with it.
package net.neoforged.fml;

import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;
import java.util.*;


public class ModContainer {
	private final String modId;
	private final List<ModConfig> configs = new ArrayList<>();

	public ModContainer(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		configs.add(new ModConfig(type, spec, modId));
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}
}
