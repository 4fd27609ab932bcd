/*
 * Disembark track: while powered, if cart.i is set, it clears that reference and the rider's j,
 * then calls rider.d with a point beside the track.
 */
package railcraft.common.rails;

import railcraft.common.api.IRailPowered;

import unnamed.ama;
import unnamed.nn;
import unnamed.xd;

public class TileRailDisembark extends TileRail implements IRailPowered {

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        if (isPowered() && cart.i != null) {
            nn rider = cart.i;
            rider.j = null;
            cart.i = null;
            // The offset is across the track: x + 0.5 and z + 1.5 on an X-axis track, or x + 1.5
            // and z + 0.5 otherwise.
            rider.d(x + (isAxisX() ? 0.5 : 1.5), y, z + (isAxisX() ? 1.5 : 0.5));
        }
    }
}
