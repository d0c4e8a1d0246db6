// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, GREEN, AQUA, RED, YELLOW, WHITE, GOLD
}
