/*
 * Shared helpers: one random source, a bucket-to-liquid lookup, the side a placing entity faces,
 * and neighbour coordinates by side number.
 */
package railcraft.common.api;

import java.util.Random;

import unnamed.aan;
import unnamed.acq;
import unnamed.gk;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;

public class GeneralTools {

    private static final Random rand = new Random();

    public static Random getRand() {
        return rand;
    }

    /**
     * @return the still liquid block id a filled bucket holds, or 0
     */
    public static int getLiquidForBucket(aan bucket) {
        // Any other stack, including an empty bucket, falls through to 0.
        if (bucket.c == yr.ax.bQ) {
            return pb.B.bO;
        }
        return bucket.c == yr.ay.bQ ? pb.D.bO : 0;
    }

    public static int getDirectionPlaced(xd world, int x, int y, int z, acq entity) {
        // A v above 45 gives side 1 and below -45 gives side 0. Between those, u is split into
        // four quarter turns.
        if (entity.v > 45) {
            return 1;
        }
        if (entity.v < -45) {
            return 0;
        }
        // The & 3 keeps the index within 0 to 3 even when gk.c returns a negative or large value.
        return new int[]{2, 5, 3, 4}[gk.c(entity.u * 4 / 360 + 0.5) & 3];
    }

    public static int getOppositeSide(int side) {
        // Sides pair up as 0/1, 2/3 and 4/5, so flipping the low bit gives the opposite side; for
        // example, 4 ^ 1 = 5.
        return side ^ 1;
    }

    public static int getXOnSide(int x, int side) {
        // Side 4 is -x and side 5 is +x; any other side leaves x unchanged, and the same pattern
        // holds for y with sides 0 and 1 and for z with sides 2 and 3.
        return side == 4 ? x - 1 : side == 5 ? x + 1 : x;
    }

    public static int getYOnSide(int y, int side) {
        return side == 0 ? y - 1 : side == 1 ? y + 1 : y;
    }

    public static int getZOnSide(int z, int side) {
        return side == 2 ? z - 1 : side == 3 ? z + 1 : z;
    }

    public static int getBlockIdOnSide(xd world, int x, int y, int z, int side) {
        return world.a(getXOnSide(x, side), getYOnSide(y, side), getZOnSide(z, side));
    }

    public static void notifyBlocksOfNeighborChangeOnSide(xd world, int x, int y, int z, int id, int side) {
        world.j(getXOnSide(x, side), getYOnSide(y, side), getZOnSide(z, side), id);
    }
}
