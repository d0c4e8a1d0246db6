// Stand-in for Minecraft's client: the font and the client level.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.world.level.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public Level level;

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
