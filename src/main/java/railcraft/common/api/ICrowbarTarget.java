package railcraft.common.api;

import unnamed.xd;
import unnamed.yw;

/**
 * A single callback that takes the player, world, block position and side and returns a boolean.
 */
public interface ICrowbarTarget {

    boolean onCrowbarClick(yw player, xd world, int x, int y, int z, byte side);
}
