// Stand-in for Minecraft's DirectionProperty.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public class DirectionProperty extends Property<Direction> {
	private DirectionProperty(String name) { super(name); }

	public static DirectionProperty create(String name) { return new DirectionProperty(name); }
}
