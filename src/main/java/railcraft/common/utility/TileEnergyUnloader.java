/*
 * Reverses the energy loader by pulling energy from the cart into its own store. The amount is
 * limited by the rate, the cart's energy and this store's free space. The output turns on when the
 * cart is empty (wait flag) or when nothing moved.
 */
package railcraft.common.utility;

import railcraft.common.carts.EntityCartEnergy;

public class TileEnergyUnloader extends TileEnergyLoader {

    public TileEnergyUnloader() {
        super(EnumUtility.ENERGY_UNLOADER, "Energy Unloader");
    }

    @Override
    protected void transfer(EntityCartEnergy cart) {
        int n = Math.min(Math.min(transferRate, cart.getEnergy()), getCapacity() - energy);
        cart.setEnergy(cart.getEnergy() - n);
        energy += n;
        setPowered(waitTillEmpty ? cart.getEnergy() <= 0 : n == 0);
    }
}
