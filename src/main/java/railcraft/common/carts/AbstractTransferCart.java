/*
 * Base cart class that only passes the world to ama's constructor.
 */
package railcraft.common.carts;

import unnamed.ama;
import unnamed.xd;

public abstract class AbstractTransferCart extends ama {

    public AbstractTransferCart(xd world) {
        super(world);
    }
}
