// Stand-in for Minecraft's GuiGraphics: records the text it is asked to draw, placed by the current pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.network.chat.*;
import java.util.*;


public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	public final List<Text> drawn = new ArrayList<>();

	public record Text(String text, float x, float y, float scale, int color) {}

	public PoseStack pose() {
		return pose;
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		float[] at = pose.last();
		drawn.add(new Text(text.getString(), at[0] + x * at[2], at[1] + y * at[2], at[2], color));
		return x + font.width(text);
	}
}
