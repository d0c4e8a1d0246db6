// Stand-in for Create: Electro Energetics' CEEConfigs: the server config values.
package com.george_vi.electroenergetics.config;

import net.neoforged.neoforge.common.*;

public final class CEEConfigs {
	private static final Server SERVER = new Server(new ModConfigSpec.Builder());

	private CEEConfigs() {}

	public static Server server() {
		return SERVER;
	}

	public static final class Server {
		public final ModConfigSpec.IntValue converterMaxPowerKw;

		Server(ModConfigSpec.Builder builder) {
			converterMaxPowerKw = builder.defineInRange("converterMaxPowerKw", 10, 1, 1_000_000);
		}
	}
}
