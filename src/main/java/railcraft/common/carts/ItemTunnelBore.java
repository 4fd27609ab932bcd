/*
 * Item class whose constructor passes ItemCart the BORE cart type along with the given id.
 */
package railcraft.common.carts;

public class ItemTunnelBore extends ItemCart {

    public ItemTunnelBore(int id) {
        super(id, EnumCart.BORE);
    }
}
