// Stand-in for Create's IHaveGoggleInformation.
package com.simibubi.create.api.equipment.goggles;

import net.minecraft.network.chat.Component;

import java.util.List;

public interface IHaveGoggleInformation {
    default boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        return false;
    }
}
