/*
 * An item that spawns its kind of cart when used on a block whose pb entry is an aez, using up one
 * from the stack.
 */
package railcraft.common.carts;

import railcraft.Railcraft;
import railcraft.common.api.CartTools;

import unnamed.aan;
import unnamed.aez;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemCart extends yr {

    private final EnumCart type;

    public ItemCart(int id, EnumCart type) {
        super(id);
        this.type = type;
        // Registers itself with its EnumCart so that getItem can return it.
        type.setItem(this);
        d(1);
        e(135);
        a(type.getTag());
    }

    public EnumCart getCartType() {
        return type;
    }

    @Override
    public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
        // Returning false leaves the stack unchanged.
        if (!(pb.m[world.a(x, y, z)] instanceof aez)) {
            return false;
        }
        // Only the host spawns the cart and copies the player's u onto it, while the stack count
        // drops on every side.
        if (Railcraft.gameIsHost()) {
            CartTools.placeCart(type.getCartClass(), world, x, y, z).u = player.u;
        }
        stack.a--;
        return true;
    }
}
