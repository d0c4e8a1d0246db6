// Stand-in for Minecraft's BlockBehaviour, holding the block's properties.
package net.minecraft.world.level.block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        boolean fullBlock = true;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Minecraft's noCollission clears hasCollision and canOcclude, while this stub only clears
         * fullBlock.
         */
        public Properties noCollission() {
            fullBlock = false;
            return this;
        }
    }
}
