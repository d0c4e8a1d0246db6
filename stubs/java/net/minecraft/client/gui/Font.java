// Stand-in for Minecraft's Font: every character is WIDTH pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
	public static final int WIDTH = 6;

	public int width(String text) {
		return text.length() * WIDTH;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
