/*
 * Lists the cart kinds with a display name, entity class and ordinal id, and holds each kind's
 * item once ItemCart sets it.
 */
package railcraft.common.carts;

import unnamed.aan;
import unnamed.ama;
import unnamed.yr;

public enum EnumCart {

    NORMAL("Minecart", ama.class),
    CHEST("Chest Cart", EntityCartChest.class),
    WORK("Work Cart", EntityCartWork.class),
    TANK("Tank Cart", EntityCartTank.class),
    ANCHOR("Anchor Cart", EntityCartAnchor.class),
    TNT("TNT Cart", EntityCartTNT.class),
    ENERGY("Energy Cart", EntityCartEnergy.class),
    BORE("Tunnel Bore", EntityTunnelBore.class);
    private final String name;
    private final Class cartClass;
    /**
     * Set by ItemCart's constructor; until then it is null and getItem returns null.
     */
    private yr item;

    private EnumCart(String name, Class cartClass) {
        this.name = name;
        this.cartClass = cartClass;
    }

    public int getId() {
        return ordinal();
    }

    public String getTag() {
        // For example, BORE gives "cart.bore".
        return "cart." + name().toLowerCase();
    }

    public String getName() {
        return name;
    }

    public Class getCartClass() {
        return cartClass;
    }

    public void setItem(yr item) {
        this.item = item;
    }

    public aan getItem() {
        return item == null ? null : new aan(item);
    }
}
