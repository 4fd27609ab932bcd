/*
 * Launcher track: while powered, it calls cart.d with cart.p raised by 1.5 and sets cart.s from
 * its force. The force defaults to 5, is changed through the RAIL_LAUNCHER gui opened on
 * activation, and is saved and sent after the base track's data.
 */
package railcraft.common.rails;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.IRailPowered;

import unnamed.ady;
import unnamed.ama;
import unnamed.xd;
import unnamed.yw;

public class TileRailLauncher extends TileRail implements IRailPowered {

    /**
     * Any int is accepted and used as is; cart.s is set to force × 0.1, so the default 5 gives
     * 0.5.
     */
    private int force = 5;

    public int getLaunchForce() {
        return force;
    }

    public void setLaunchForce(int force) {
        this.force = force;
    }

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        if (isPowered()) {
            cart.d(cart.o, cart.p + 1.5, cart.q);
            cart.s = force * 0.1;
        }
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(EnumGui.RAIL_LAUNCHER, player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("force", force);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        force = data.f("force");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // super is called first, so the two flags go ahead of the force int, and readPacketData
        // reads them back in the same order.
        super.writePacketData(data);
        data.writeInt(force);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        force = data.readInt();
    }
}
