// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.*;

public record ModConfig(Type getType, ModConfigSpec getSpec, String getModId) {
	public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
