// Stand-in for Minecraft's BlockPos, packed into a long the same way.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public long asLong() {
        return ((long) getX & 0x3FFFFFF) << 38 | ((long) getZ & 0x3FFFFFF) << 12 | (long) getY & 0xFFF;
    }

    public BlockPos offset(int x, int y, int z) {
        return new BlockPos(getX + x, getY + y, getZ + z);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below() { return offset(0, -1, 0); }
    public BlockPos north() { return offset(0, 0, -1); }
    public BlockPos south() { return offset(0, 0, 1); }
    public BlockPos east() { return offset(1, 0, 0); }
    public BlockPos west() { return offset(-1, 0, 0); }

    public BlockPos immutable() {
        return this;
    }
}
