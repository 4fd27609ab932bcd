/*
 * A block entity that polls for carts on every side of its position and keeps the powered flag
 * equal to the result. It picks its test by comparing i() with BlockDetector.Detector metas. n_
 * drives the polling on the host only. When the flag flips, it calls i.k and i.j and notifies
 * neighbours on the side held in direction. direction and powered are persisted by b and a, and
 * sent to clients by the packet methods. The wrench methods change direction.
 */
package railcraft.common.detector;

import ic2.api.IWrenchable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftTileEntity;
import railcraft.common.SafeNBTWrapper;
import railcraft.common.api.CartTools;
import railcraft.common.api.GeneralTools;
import railcraft.common.carts.EntityCartEnergy;

import unnamed.ady;
import unnamed.ama;
import unnamed.bc;
import unnamed.xf;
import unnamed.yw;

public class TileDetector extends RailcraftTileEntity implements IWrenchable {

    /**
     * Side index used both as the wrench facing and as the side passed to neighbour notification;
     * setFacing narrows a short into this byte.
     */
    public byte direction = 0;
    public boolean powered = false;
    /**
     * The start value can be negative; n_ only tests update % interval for zero, which also holds
     * at negative multiples.
     */
    private int update = GeneralTools.getRand().nextInt(); //Stagger the updates.

    /**
     * Fetches nearby carts once, then runs the branch whose Detector meta equals i(). Each loop
     * returns true on the first matching cart. An empty list, no matching cart, or an i() value
     * with no branch here gives false. TileDetectorTank replaces this test entirely.
     */
    public boolean testForCarts() {
        int md = i();
        List carts = CartTools.getMinecartsOnAllSides(i, j, k, l, 0);
        if (md == BlockDetector.Detector.STORAGE.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart.isStorageCart()) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.ANY.getMeta()) {
            // Any cart counts, so only an empty list gives false.
            return !carts.isEmpty();
        } else if (md == BlockDetector.Detector.EMPTY.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart.canBeRidden() && cart.i == null) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.MOB.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart.i != null && cart.i instanceof xf) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.POWERED.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart.isPoweredCart()) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.PLAYER.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart.i instanceof yw) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.EXPLOSIVE.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart.getEntityData().o("Explosive")) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.ENERGY.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                if (cart instanceof EntityCartEnergy) {
                    return true;
                }
            }
        } else if (md == BlockDetector.Detector.GROWTH.getMeta()) {
            for (Iterator it = carts.iterator(); it.hasNext();) {
                ama cart = (ama) it.next();
                // Both checks are needed: i must be a bc, and bi() on it must be false.
                if (cart.i instanceof bc) {
                    bc animal = (bc) cart.i;
                    if (!animal.bi()) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    public boolean blockActivated(yw entityplayer) {
        return false;
    }

    @Override
    public void b(ady nbttagcompound) {
        super.b(nbttagcompound);
        // The keys "direction" and "powered" must match the names that a reads back.
        nbttagcompound.a("direction", direction);
        nbttagcompound.a("powered", powered);
    }

    @Override
    public void a(ady nbttagcompound) {
        super.a(nbttagcompound);

        // direction goes through SafeNBTWrapper.getByte, while powered is read straight from the
        // compound with o.
        SafeNBTWrapper data = new SafeNBTWrapper(nbttagcompound);
        direction = data.getByte("direction");
        powered = nbttagcompound.o("powered");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        super.writePacketData(data);
        // The write order, powered then direction, must match the order readPacketData reads in,
        // or the two values are misread on the other side.
        data.writeBoolean(powered);
        data.writeByte(direction);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        powered = data.readBoolean();
        direction = data.readByte();

        // After new state arrives, calls i.k(j, k, l), as n_ and setFacing do after they change
        // state.
        i.k(j, k, l);
    }

    public boolean canUpdate() {
        return true;
    }

    /**
     * The counter advances on every call, including where Railcraft.gameIsNotHost() then returns,
     * so only the host runs testForCarts.
     */
    public void n_() {
        update++;
        if (Railcraft.gameIsNotHost()) {
            return;
        }

        // A zero interval short-circuits before the modulo, which would throw ArithmeticException
        // on a zero divisor. Example: with interval 20, update moving from 39 to 40 gives 40 % 20
        // == 0, so the test runs; at 41 it is skipped.
        if (getUpdateInterval() == 0 || update % getUpdateInterval() == 0) {
            boolean cartDetected = testForCarts();
            // The calls below run only when the result differs from powered, so an unchanged state
            // triggers no updates or notifications.
            if (cartDetected != powered) {
                powered = cartDetected;
                i.k(j, k, l);
                i.j(j, k, l, RailcraftBlocks.getBlockDetector().bO);
                GeneralTools.notifyBlocksOfNeighborChangeOnSide(i, j, k, l, RailcraftBlocks.getBlockDetector().bO, direction);
            }
        }
    }

    /**
     * How often, in ticks, the detector checks for carts.
     * @return the interval, or 0 to check every tick
     */
    protected short getUpdateInterval() {
        return 0;
    }

    @Override
    public boolean wrenchCanSetFacing(yw player, int side) {
        // Refuses the side that is already set, so the wrench acts only when it would change
        // direction.
        if (direction == side) {
            return false;
        }
        return true;
    }

    @Override
    public void setFacing(short facing) {
        direction = (byte) facing;
        i.k(j, k, l);
    }

    @Override
    public short getFacing() {
        return direction;
    }

    @Override
    public boolean wrenchCanRemove(yw entityPlayer) {
        return true;
    }

    @Override
    public float getWrenchDropRate() {
        return 0;
    }

    @Override
    public byte getId() {
        return (byte) i();
    }
}
