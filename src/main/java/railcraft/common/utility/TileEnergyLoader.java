/*
 * Moves energy from its own store into the first energy cart found next to it, and the unloader
 * subclass reverses the direction by overriding transfer. Each update sets the rate from the
 * overclocker count. On the host it then finds a cart and sets the powered output from the
 * transfer, which shows when the cart is done. The wait flag is saved and also sent in the packet
 * after the superclass fields.
 */
package railcraft.common.utility;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.carts.EntityCartEnergy;

import unnamed.ady;
import unnamed.yw;

public class TileEnergyLoader extends TileUtilityEnergy {

    private static final int TRANSFER_RATE = 512;
    protected boolean waitTillEmpty;

    public TileEnergyLoader() {
        super(EnumUtility.ENERGY_LOADER, "Energy Loader");
    }

    protected TileEnergyLoader(EnumUtility type, String name) {
        super(type, name);
    }

    /**
     * For a loader: wait till the cart is full.
     */
    public boolean waitTillEmpty() {
        return waitTillEmpty;
    }

    public void setWaitTillEmpty(boolean wait) {
        waitTillEmpty = wait;
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(getUtilityType() == EnumUtility.ENERGY_LOADER ? EnumGui.LOADER_ENERGY : EnumGui.UNLOADER_ENERGY, player, i, j, k, l);
        return true;
    }

    @Override
    public void n_() {
        super.n_();
        // Computed on every side before the host check. For example, two overclockers give 512 × 3
        // = 1536 per update.
        transferRate = TRANSFER_RATE * (overclockerUpgrades + 1);
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        EntityCartEnergy cart = null;
        // The loop stops at the first energy cart among those on any side.
        for (Iterator it = CartTools.getMinecartsOnAllSides(i, j, k, l, 0).iterator(); it.hasNext() && cart == null;) {
            Object c = it.next();
            if (c instanceof EntityCartEnergy) {
                cart = (EntityCartEnergy) c;
            }
        }
        if (cart == null) {
            // No cart means no output.
            setPowered(false);
        } else {
            transfer(cart);
        }
    }

    protected void transfer(EntityCartEnergy cart) {
        // Moves the least of the rate, the stored energy and the cart's free space. For example,
        // rate 512, store 300 and free 1000 move 300.
        int n = Math.min(Math.min(transferRate, energy), cart.getCapacity() - cart.getEnergy());
        cart.setEnergy(cart.getEnergy() + n);
        energy -= n;
        // With the wait flag the output turns on only once the cart is full. Without it, the
        // output turns on when nothing could move.
        setPowered(waitTillEmpty ? cart.getEnergy() >= cart.getCapacity() : n == 0);
    }

    @Override
    public void a(ady nbt) {
        super.a(nbt);
        waitTillEmpty = nbt.o("waitTillEmpty");
    }

    @Override
    public void b(ady nbt) {
        super.b(nbt);
        nbt.a("waitTillEmpty", waitTillEmpty);
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        super.writePacketData(data);
        // Written after the superclass data, and the read below follows the same order.
        data.writeBoolean(waitTillEmpty);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        waitTillEmpty = data.readBoolean();
    }
}
