// Stand-in for Create's IHaveGoggleInformation.
package com.simibubi.create.api.equipment.goggles;

import net.minecraft.network.chat.*;
import java.util.*;


public interface IHaveGoggleInformation {
	default boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		return false;
	}
}
