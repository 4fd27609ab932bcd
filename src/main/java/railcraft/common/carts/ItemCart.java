package railcraft.common.carts;

import railcraft.Railcraft;

import unnamed.aan;
import unnamed.aez;
import unnamed.nn;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemCart extends yr {

    private final EnumCart type;

    public ItemCart(int id, EnumCart type) {
        super(id);
        this.type = type;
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
        if (!(pb.m[world.a(x, y, z)] instanceof aez)) {
            return false;
        }
        if (Railcraft.gameIsHost()) {
            try {
                nn cart = (nn) type.getCartClass().getConstructor(xd.class, double.class, double.class, double.class).newInstance(world, x + 0.5, y + 0.5, z + 0.5);
                cart.u = player.u;
                world.a(cart);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        stack.a--;
        return true;
    }
}
