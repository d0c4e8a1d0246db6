// Stand-in for Blaze3D's PoseStack: a stack of 2D translations and scales.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
	/** x, y and scale of the current pose. */
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[] {0, 0, 1});
	}

	public void pushPose() { poses.push(last().clone()); }
	public void popPose() { poses.pop(); }
	public float[] last() { return poses.peek(); }

	public void translate(float x, float y, float z) {
		float[] pose = last();
		pose[0] += x * pose[2];
		pose[1] += y * pose[2];
	}

	public void scale(float x, float y, float z) {
		last()[2] *= x;
	}
}
