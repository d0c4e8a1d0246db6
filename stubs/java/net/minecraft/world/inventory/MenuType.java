// Stand-in for Minecraft's MenuType: a named kind of menu.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>("generic_9x1");
    public static final MenuType<ChestMenu> GENERIC_9x2 = new MenuType<>("generic_9x2");
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("generic_9x3");
    public static final MenuType<ChestMenu> GENERIC_9x4 = new MenuType<>("generic_9x4");
    public static final MenuType<ChestMenu> GENERIC_9x5 = new MenuType<>("generic_9x5");
    public static final MenuType<ChestMenu> GENERIC_9x6 = new MenuType<>("generic_9x6");

    private final String name;

    /**
     * Takes only a name; Minecraft's menu types carry a menu factory.
     */
    public MenuType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
