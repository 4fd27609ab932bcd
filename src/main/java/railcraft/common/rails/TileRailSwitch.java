package railcraft.common.rails;

import railcraft.common.api.IRailPowered;
import railcraft.common.api.IRailReversable;

import unnamed.ali;
import unnamed.ama;
import unnamed.xd;

/**
 * Straight while unpowered; switched (powered) it turns carts onto the curve on the side it was placed facing.
 */
public class TileRailSwitch extends TileRail implements IRailPowered, IRailReversable {

    @Override
    public int getBasicRailMetadata(ali world, ama cart, int x, int y, int z) {
        int meta = world.e(x, y, z);
        return isPowered() ? (meta == 0 ? 6 : 7) + (isReversed() ? 2 : 0) : meta;
    }

    @Override
    public boolean canMakeSlopes(xd world, int x, int y, int z) {
        return false;
    }
}
