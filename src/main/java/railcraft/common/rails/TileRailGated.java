/*
 * Gate track. While unpowered it stops carts and has a collision box; while powered it lets them
 * through and the box is gone.
 */
package railcraft.common.rails;

import railcraft.common.api.IRailPowered;
import railcraft.common.api.IRailReversable;

import unnamed.ama;
import unnamed.bo;
import unnamed.pl;
import unnamed.wu;
import unnamed.xd;

/**
 * A gate across the track, open while powered; the one-way kind also turns back carts going against it.
 */
public class TileRailGated extends TileRail implements IRailPowered, IRailReversable {

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        // The one-way check comes before the power check, so a cart going against the facing is
        // turned back at the same speed even while the gate is unpowered.
        if (getRailType() == EnumTrack.GATED_ONEWAY && along(cart) < 0) {
            push(cart, -along(cart));
        } else if (!isPowered()) {
            cart.r = 0;
            cart.t = 0;
        }
    }

    @Override
    public wu getCollisionBoundingBoxFromPool() {
        if (isPowered())
            return null;
        // The box is narrowed by 0.375 on both sides of one axis and stands 1.5 high. On an X-axis
        // track, x runs from j + 0.375 to j + 0.625 and z covers the whole block.
        double dx = isAxisX() ? 0.375 : 0, dz = isAxisX() ? 0 : 0.375;
        return wu.b(j + dx, k, l + dz, j + 1 - dx, k + 1.5, l + 1 - dz);
    }

    public wu getSelectedBoundingBoxFromPool() {
        // The box is 0.125 high when powered and a full block high when not.
        return wu.b(j, k, l, j + 1, k + (isPowered() ? 0.125 : 1), l + 1);
    }

    public pl collisionRayTrace(xd world, int x, int y, int z, bo start, bo end) {
        // The ray is tested against the selection box, and any hit is rebuilt with this block's x,
        // y, z and the hit's e and f.
        pl hit = getSelectedBoundingBoxFromPool().a(start, end);
        return hit == null ? null : new pl(x, y, z, hit.e, hit.f);
    }
}
