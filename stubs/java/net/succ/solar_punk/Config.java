// Stand-in for Solarpunk's Config.
package net.succ.solar_punk;

public final class Config {
    public static int fermentationVatMinWidth = 3;
    public static int fermentationVatMinHeight = 2;

    private Config() {}
}
