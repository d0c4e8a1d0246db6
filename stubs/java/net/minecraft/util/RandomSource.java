// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
	private final Random random;

	public RandomSource(long seed) {
		this.random = new Random(seed);
	}

	public int nextInt(int bound) { return random.nextInt(bound); }
	public float nextFloat() { return random.nextFloat(); }
	public double nextDouble() { return random.nextDouble(); }
}
