/*
 * When a cart's along() value is negative, calls push with that value negated, for example -0.3
 * becomes 0.3.
 */
package railcraft.common.rails;

import railcraft.common.api.IRailReversable;

import unnamed.ama;
import unnamed.xd;

public class TileRailOneWay extends TileRail implements IRailReversable {

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        if (along(cart) < 0)
            push(cart, -along(cart));
    }
}
