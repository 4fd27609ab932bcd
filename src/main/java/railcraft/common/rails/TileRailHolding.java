package railcraft.common.rails;

import railcraft.common.api.IRailPowered;
import railcraft.common.api.IRailReversable;

import unnamed.ady;
import unnamed.ama;
import unnamed.xd;

/**
 * Holds carts until powered; then a holding track lets them go the way they came,
 * a boarding track sends them the way it faces.
 */
public class TileRailHolding extends TileRail implements IRailPowered, IRailReversable {

    private double motionX, motionZ;

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        if (!isPowered()) {
            if (cart.r != 0 || cart.t != 0) {
                motionX = cart.r;
                motionZ = cart.t;
            }
            cart.r = 0;
            cart.t = 0;
            cart.d(x + 0.5, cart.p, z + 0.5);
        } else if (getRailType() == EnumTrack.BOARDING) {
            push(cart, 0.4);
        } else if (motionX != 0 || motionZ != 0) {
            cart.r = motionX;
            cart.t = motionZ;
            motionX = motionZ = 0;
        }
    }

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("motionX", motionX);
        data.a("motionZ", motionZ);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        motionX = data.j("motionX");
        motionZ = data.j("motionZ");
    }
}
