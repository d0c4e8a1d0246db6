// Stand-in for Minecraft's HolderLookup; the registries here are global, so a Provider carries nothing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
