/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** A stack of poses made of a translation and a scale (all the mod applies). */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[]{0, 0, 0, 1, 1, 1}));

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] p = poses.peek();
        p[0] += x * p[3];
        p[1] += y * p[4];
        p[2] += z * p[5];
    }

    public void m_85841_(float x, float y, float z) {
        float[] p = poses.peek();
        p[3] *= x;
        p[4] *= y;
        p[5] *= z;
    }

    /** The current pose: translation x, y, z then scale x, y, z. */
    public float[] pose() {
        return poses.peek().clone();
    }

    /** The number of pushes not yet popped. */
    public int depth() {
        return poses.size() - 1;
    }
}
