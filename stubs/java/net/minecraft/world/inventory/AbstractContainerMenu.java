// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /**
     * Returns null when built without a type, where Minecraft's getType throws
     * UnsupportedOperationException.
     */
    public MenuType<?> getType() {
        return menuType;
    }
}
