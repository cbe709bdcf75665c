/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A shape as a list of boxes in block-local coordinates. */
public class VoxelShape {
    private static final Direction[] MIN_FACES = {Direction.WEST, Direction.DOWN, Direction.NORTH};
    private static final Direction[] MAX_FACES = {Direction.EAST, Direction.UP, Direction.SOUTH};
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** isEmpty */
    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        return boxes;
    }

    /** bounds: the box around all boxes */
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE;
        double x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
        for (AABB b : boxes) {
            x1 = Math.min(x1, b.f_82288_); y1 = Math.min(y1, b.f_82289_); z1 = Math.min(z1, b.f_82290_);
            x2 = Math.max(x2, b.f_82291_); y2 = Math.max(y2, b.f_82292_); z2 = Math.max(z2, b.f_82293_);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    /** move */
    public VoxelShape m_83216_(double x, double y, double z) {
        return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList());
    }

    /** optimize: the same shape without repeated boxes */
    public VoxelShape m_83296_() {
        return new VoxelShape(boxes.stream().distinct().toList());
    }

    /**
     * clip: the nearest hit of the segment from..to on this shape placed at pos (slab method),
     * with the side entered, or null. A start inside a box hits at the start, marked inside.
     */
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        if (d[0] * d[0] + d[1] * d[1] + d[2] * d[2] < 1.0E-7) return null;
        BlockHitResult best = null;
        double bestT = Double.MAX_VALUE;
        for (AABB b : boxes) {
            double[] lo = {b.f_82288_ + pos.m_123341_(), b.f_82289_ + pos.m_123342_(), b.f_82290_ + pos.m_123343_()};
            double[] hi = {b.f_82291_ + pos.m_123341_(), b.f_82292_ + pos.m_123342_(), b.f_82293_ + pos.m_123343_()};
            double enter = Double.NEGATIVE_INFINITY, exit = Double.POSITIVE_INFINITY;
            Direction face = null;
            for (int i = 0; i < 3 && enter <= exit; i++) {
                if (d[i] == 0) {
                    if (o[i] < lo[i] || o[i] > hi[i]) exit = Double.NEGATIVE_INFINITY;
                    continue;
                }
                double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
                if (Math.min(t1, t2) > enter) {
                    enter = Math.min(t1, t2);
                    face = d[i] > 0 ? MIN_FACES[i] : MAX_FACES[i];
                }
                exit = Math.min(exit, Math.max(t1, t2));
            }
            if (enter > exit || exit < 0 || enter > 1 || face == null) continue;
            double t = Math.max(enter, 0);
            if (t < bestT) {
                bestT = t;
                Vec3 at = new Vec3(o[0] + d[0] * t, o[1] + d[1] * t, o[2] + d[2] * t);
                best = new BlockHitResult(at, face, pos, enter < 0);
            }
        }
        return best;
    }
}
