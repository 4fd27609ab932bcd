/*
 * Counts a fuse down once primed. On each tick, a primed cart decrements fuse, and when it reaches
 * zero or below it calls A() and then k.a(this, o, p, q, 4F). The fuse and the primed flag persist
 * in NBT. Only the fuse crosses the network, as a single int, so writePacketData and
 * readPacketData must stay symmetric. Interacting opens the fuse screen, and the constructor marks
 * the entity data "Explosive".
 */
package railcraft.common.carts;

import forge.ForgeHooks;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.network.INetworkEntity;

import unnamed.aan;
import unnamed.ady;
import unnamed.ama;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class EntityCartTNT extends ama implements INetworkEntity {

    /**
     * The fuse starts at 80 ticks unless NBT, setFuse or a packet replaces it.
     */
    private int fuse = 80;
    private boolean primed;

    public EntityCartTNT(xd world) {
        super(world);
        getEntityData().a("Explosive", true);
    }

    public EntityCartTNT(xd world, double x, double y, double z) {
        this(world);
        this.d(x, y + this.H, z);
        l = x;
        m = y;
        n = z;
    }

    @Override
    public void J_() {
        super.J_();
        // The decrement happens only while primed because && short-circuits. With the default of
        // 80, the 80th primed tick reaches 0 and fires; a fuse already set to 0 or below fires on
        // the first primed tick.
        if (primed && --fuse <= 0) {
            A();
            k.a(this, o, p, q, 4F);
        }
    }

    public List getItemsDropped() {
        return CartTools.getItemsDropped(this, new aan(pb.am));
    }

    public boolean c(yw player) {
        if (ForgeHooks.onMinecartInteract(this, player)) {
            GuiHandler.openGui(EnumGui.CART_TNT_FUSE, player, k, this);
        }
        return true;
    }

    @Override
    public boolean canBeRidden() {
        return false;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public String c() {
        return "TNT Cart";
    }

    @Override
    protected void a(ady nbt) {
        super.a(nbt);
        fuse = nbt.f("Fuse");
        primed = nbt.o("Primed");
    }

    @Override
    protected void b(ady nbt) {
        super.b(nbt);
        nbt.a("Fuse", fuse);
        nbt.a("Primed", primed);
    }

    public int getFuse() {
        return fuse;
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    public boolean isPrimed() {
        return primed;
    }

    public void setPrimed(boolean primed) {
        this.primed = primed;
    }

    public xd getWorld() {
        return k;
    }

    public void writePacketData(DataOutputStream data) throws IOException {
        // The primed flag is not in the packet, so a receiver updates only its fuse from it.
        data.writeInt(fuse);
    }

    public void readPacketData(DataInputStream data) throws IOException {
        fuse = data.readInt();
    }
}
