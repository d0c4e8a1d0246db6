// Stand-in for Minecraft's ServerLevel: the server side of a level, recording the particles it sends.
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
														double dx, double dy, double dz, double speed) {
		particles.add(new Particle(type, x, y, z, count));
		return count;
	}
}
