/*
 * Booster track. When powered, it adds 0.06 to a moving cart's speed while keeping its direction.
 * When unpowered, a speed-transition track caps the speed at 0.4, and other types either stop the
 * cart or halve its speed.
 */
package railcraft.common.rails;

import railcraft.common.api.IRailPowered;

import unnamed.ama;
import unnamed.xd;

public class TileRailBooster extends TileRail implements IRailPowered {

    @Override
    public int getPowerPropagation() {
        return 8;
    }

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        // Horizontal speed from cart.r and cart.t. For example, 0.3 and 0.4 give 0.5; powered,
        // each part grows by its share of 0.06, giving 0.336 and 0.448, which is 0.56.
        double speed = Math.sqrt(cart.r * cart.r + cart.t * cart.t);
        if (isPowered()) {
            // At or below 0.01 the cart gets no push, which also avoids dividing by a speed of
            // zero.
            if (speed > 0.01) {
                cart.r += cart.r / speed * 0.06;
                cart.t += cart.t / speed * 0.06;
            }
        } else if (getRailType() == EnumTrack.SPEED_TRANSITION) {
            if (speed > 0.4) {
                cart.r *= 0.4 / speed;
                cart.t *= 0.4 / speed;
            }
        } else if (speed < 0.03) {
            cart.r = 0;
            cart.t = 0;
        } else {
            cart.r *= 0.5;
            cart.t *= 0.5;
        }
    }
}
