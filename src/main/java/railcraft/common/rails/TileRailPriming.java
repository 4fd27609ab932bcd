/*
 * Priming track: while powered, it primes each passing EntityCartTNT that is not yet primed,
 * setting its fuse to this track's fuse first. The fuse defaults to 80, is changed through the
 * RAIL_PRIMING gui opened on activation, and is saved and sent after the base track's flags.
 */
package railcraft.common.rails;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.IRailPowered;
import railcraft.common.carts.EntityCartTNT;

import unnamed.ady;
import unnamed.ama;
import unnamed.xd;
import unnamed.yw;

public class TileRailPriming extends TileRail implements IRailPowered {

    /**
     * Copied into each cart this track primes; any int is accepted and passed on unchanged.
     */
    private int fuse = 80;

    public int getFuse() {
        return fuse;
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    @Override
    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
        // Carts that are already primed are skipped, so this track does not overwrite a fuse that
        // is already set. Carts of any other type are ignored.
        if (isPowered() && cart instanceof EntityCartTNT && !((EntityCartTNT) cart).isPrimed()) {
            ((EntityCartTNT) cart).setFuse(fuse);
            ((EntityCartTNT) cart).setPrimed(true);
        }
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(EnumGui.RAIL_PRIMING, player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("fuse", fuse);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        fuse = data.f("fuse");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // The flags go first through super and the fuse int follows; readPacketData keeps the same
        // order.
        super.writePacketData(data);
        data.writeInt(fuse);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        fuse = data.readInt();
    }
}
