/*
 * Base tile for a track block. It holds the track's EnumTrack type and the powered and reversed
 * flags, and gives default answers that subclasses override: no collision box, no effect on a
 * passing cart, and a max speed taken from the type. Saved data stores all three fields, but
 * packets carry only the two flags, so the receiving side must already know the type. The along
 * and push helpers let subclasses read and set a cart's speed relative to the track's facing,
 * which comes from i.e(j, k, l) and the reversed flag.
 */
package railcraft.common.rails;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.common.RailcraftTileEntity;

import unnamed.ady;
import unnamed.ali;
import unnamed.ama;
import unnamed.pb;
import unnamed.wu;
import unnamed.xd;
import unnamed.yw;

public class TileRail extends RailcraftTileEntity {

    /**
     * In this class it is assigned only in a(ady). getId, getRailMaxSpeed and getBlockTexture
     * dereference it, so it must be set before they run.
     */
    EnumTrack type;
    private boolean powered, reversed;

    public EnumTrack getRailType() {
        return type;
    }

    @Override
    public byte getId() {
        return (byte) type.getId();
    }

    /**
     * Returns null by default; TileRailGated returns a box only while unpowered.
     */
    public wu getCollisionBoundingBoxFromPool() {
        return null;
    }

    public void onMinecartPass(xd world, ama cart, int x, int y, int z) {
    }

    /**
     * By default this passes the stored block value through unchanged; the junction and switch
     * tracks compute their own value instead.
     */
    public int getBasicRailMetadata(ali world, ama cart, int x, int y, int z) {
        return world.e(x, y, z);
    }

    public float getRailMaxSpeed(xd world, ama cart, int x, int y, int z) {
        return type.getMaxSpeed();
    }

    public boolean blockActivated(yw player) {
        return false;
    }

    public boolean isFlexibleRail(xd world, int x, int y, int z) {
        return false;
    }

    public boolean canMakeSlopes(xd world, int x, int y, int z) {
        return true;
    }

    public int getBlockTexture(ali world, int x, int y, int z, int side) {
        // A powered track uses the index one above the type's base, so a base of 40 gives 41 while
        // powered.
        return type.getTextureIndex() + (powered ? 1 : 0);
    }

    public void onBlockPlaced(xd world, int x, int y, int z, int side) {
    }

    /**
     * Looks up the block at this position in pb.m by its id and passes this tile to its testPower;
     * the cast requires that block to be a BlockTrack.
     */
    public void onNeighborBlockChange(xd world, int x, int y, int z, int id) {
        ((BlockTrack) pb.m[world.a(x, y, z)]).testPower(world, x, y, z, this);
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    /**
     * Zero by default; TileRailBooster returns 8.
     */
    public int getPowerPropagation() {
        return 0;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    protected boolean isAxisX() {
        // Values 1, 2 and 3 count as the X axis; any other value, such as 0, counts as Z.
        int meta = i.e(j, k, l);
        return meta == 1 || meta == 2 || meta == 3;
    }

    private int facing() {
        // The result is always +1 or -1: X-axis tracks start at +1 and Z-axis tracks at -1, and
        // reversed flips the sign, so a reversed X-axis track gives -1.
        return (isAxisX() ? 1 : -1) * (reversed ? -1 : 1);
    }

    /**
     * Speed of the cart in the direction the track faces (negative when going against it).
     */
    protected double along(ama cart) {
        // Reads cart.r on the X axis and cart.t otherwise, multiplied by facing(), so a cart
        // moving the way the track faces reads positive.
        return (isAxisX() ? cart.r : cart.t) * facing();
    }

    /**
     * Inverse of along: after push(cart, s), along(cart) returns s, because facing() is ±1. Only
     * the component for this track's axis is written; the other is left unchanged.
     */
    protected void push(ama cart, double speed) {
        if (isAxisX())
            cart.r = speed * facing();
        else
            cart.t = speed * facing();
    }

    @Override
    public void b(ady data) {
        // The type is saved as a byte id, so EnumTrack ids must fit in a byte; a(ady) reads all
        // three fields back under the same keys.
        super.b(data);
        data.a("type", (byte) type.getId());
        data.a("powered", powered);
        data.a("reversed", reversed);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        type = EnumTrack.fromId(data.d("type"));
        powered = data.o("powered");
        reversed = data.o("reversed");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // Only the two flags are sent. Subclasses append their own fields after these two
        // booleans, so the read order must match the write order.
        data.writeBoolean(powered);
        data.writeBoolean(reversed);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        powered = data.readBoolean();
        reversed = data.readBoolean();
        i.k(j, k, l);
    }
}
