/*
 * Control track: each pass changes the cart's speed along the track's facing by 0.02, adding when
 * powered and subtracting when not. An unpowered one therefore turns back a slow cart, so 0.01
 * becomes -0.01.
 */
package railcraft.common.rails;

import railcraft.common.api.IRailPowered;
import railcraft.common.api.IRailReversable;

import unnamed.ama;
import unnamed.xd;

public class TileRailControl extends TileRail implements IRailPowered, IRailReversable {

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        push(cart, along(cart) + (isPowered() ? 0.02 : -0.02));
    }
}
