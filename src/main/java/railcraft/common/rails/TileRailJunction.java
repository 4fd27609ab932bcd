/*
 * Junction track: it reports 1 when |cart.r| is greater than |cart.t| and 0 otherwise, which
 * includes a null cart or a tie. It also disallows slopes.
 */
package railcraft.common.rails;

import unnamed.ali;
import unnamed.ama;
import unnamed.xd;

public class TileRailJunction extends TileRail {

    @Override
    public int getBasicRailMetadata(ali world, ama cart, int x, int y, int z) {
        return cart != null && Math.abs(cart.r) > Math.abs(cart.t) ? 1 : 0;
    }

    @Override
    public boolean canMakeSlopes(xd world, int x, int y, int z) {
        return false;
    }
}
