// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int hsvToRgb(float hue, float saturation, float value) {
        return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
