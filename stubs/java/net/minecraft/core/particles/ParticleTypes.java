// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType("cloud");
    public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
    public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = new SimpleParticleType("campfire_cosy_smoke");

    private ParticleTypes() {}
}
