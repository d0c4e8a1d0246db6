// Stand-in for Minecraft's DustParticleOptions.
package net.minecraft.core.particles;

import org.joml.*;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
}
