/*
 * Shows an IEnergyDevice over a ContainerEnergyLoader: the stored energy and capacity as text, and
 * a bar. The public constructor passes the cart as both inventory and device, with a null network
 * entity. The protected constructor lets tiles supply all three.
 */
package railcraft.gui;

import railcraft.common.IEnergyDevice;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.network.INetworkEntity;
import railcraft.common.utility.ContainerEnergyLoader;

import unnamed.aak;
import unnamed.io;

public class GuiEnergyDevice extends GuiInventory {

    private final IEnergyDevice device;

    public GuiEnergyDevice(aak player, EntityCartEnergy cart) {
        this(player, cart, cart, null);
    }

    protected GuiEnergyDevice(aak player, io inv, IEnergyDevice device, INetworkEntity entity) {
        super(new ContainerEnergyLoader(player, inv), inv.c(), "/railcraft/textures/gui_energy_loader.png", entity);
        this.device = device;
    }

    protected void d() {
        super.d();
        // The two figures use fixed coordinates (30, 55) and (28, 65) and are not offset by left()
        // or top().
        u.b(Integer.toString(device.getEnergy()), 30, 55, 0x404040);
        u.b("/" + device.getCapacity(), 28, 65, 0x404040);
    }

    protected void a(float f, int i, int j) {
        super.a(f, i, j);
        // The bar is skipped at zero energy; above zero its width is getEnergyBarScaled(24) and
        // its height is 17.
        if (device.getEnergy() > 0) {
            b(left() + 31, top() + 34, 176, 14, device.getEnergyBarScaled(24), 17);
        }
    }
}
