// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    private BlockStateProperties() {}
}
