/*
 * A tank detector with one item slot, exposed through io. Its output depends on how that slot's
 * item compares with tank carts nearby. getBucketLiquidId gives 0 for an empty slot and -1 when
 * the item's c equals yr.aw.bQ. Otherwise it asks GeneralTools.getLiquidForBucket. testForCarts
 * checks that code against each EntityCartTank. b saves the slot under "Items" and a restores it.
 * blockActivated opens the DETECTOR_TANK gui.
 */
package railcraft.common.detector;

import java.util.Iterator;
import java.util.List;

import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.api.GeneralTools;
import railcraft.common.carts.EntityCartTank;

import unnamed.aan;
import unnamed.ady;
import unnamed.ama;
import unnamed.io;
import unnamed.no;
import unnamed.yr;
import unnamed.yw;

public class TileDetectorTank extends TileDetector implements io {

    private aan[] contents = new aan[1];

    public int getBucketLiquidId() {
        if (contents[0] != null) {
            if (contents[0].c == yr.aw.bQ) {
                return -1;
            }
            return GeneralTools.getLiquidForBucket(contents[0]);
        }

        return 0;
    }

    @Override
    public boolean testForCarts() {
        List carts = CartTools.getMinecartsOnAllSides(i, j, k, l, 0);
        for (Iterator it = carts.iterator(); it.hasNext();) {
            ama cart = (ama) it.next();
            if (cart instanceof EntityCartTank) {
                EntityCartTank tankCart = (EntityCartTank) cart;
                // An empty slot, code 0, matches any tank cart, full or not.
                if (getBucketLiquidId() == 0) {
                    return true;
                }
                // A liquid code matches a cart reporting the same liquid id with quantity above
                // zero. Example: code 5 against a cart with id 5 and quantity 1000 gives true;
                // with quantity 0 this test fails and the next one runs.
                if (getBucketLiquidId() == tankCart.getLiquidId() && tankCart.getLiquidQuantity() > 0) {
                    return true;
                }
                // Code -1 matches only carts whose quantity is zero or below.
                if (getBucketLiquidId() == -1 && tankCart.getLiquidQuantity() <= 0) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean blockActivated(yw entityplayer) {
        entityplayer.openGui(Railcraft.getMod(), EnumGui.DETECTOR_TANK.getId(), i, j, k, l);
        return true;
    }

    @Override
    public void b(ady nbttagcompound) {
        super.b(nbttagcompound);
        no nbttaglist = new no();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                ady nbttagcompound1 = new ady();
                nbttagcompound1.a("Slot", (byte) slot);
                contents[slot].b(nbttagcompound1);
                nbttaglist.a(nbttagcompound1);
            }
        }

        nbttagcompound.a("Items", nbttaglist);
    }

    @Override
    public void a(ady nbttagcompound) {
        super.a(nbttagcompound);
        no nbttaglist = nbttagcompound.n("Items");
        // contents is rebuilt at length a(), which is one, before loading. Entries whose slot
        // falls outside that range are skipped.
        contents = new aan[a()];
        for (int i = 0; i < nbttaglist.d(); i++) {
            ady nbttagcompound1 = (ady) nbttaglist.a(i);
            // Masking with 0xff maps the stored signed byte to 0..255, so only the upper bound
            // check can reject a slot.
            int slot = nbttagcompound1.d("Slot") & 0xff;
            if (slot >= 0 && slot < contents.length) {
                contents[slot] = aan.a(nbttagcompound1);
            }
        }

    }

    @Override
    public String c() {
        return "Detector - Tank";
    }

    @Override
    public boolean a_(yw entityplayer) {
        return true;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public int a() {
        return contents.length;
    }

    @Override
    public aan a(int slot, int amount) {
        if (contents[slot] != null) {
            // A request covering the whole stack hands over the stored stack itself and empties
            // the slot. Otherwise a(amount) splits part off, and the slot is cleared if the count
            // left is zero.
            if (contents[slot].a <= amount) {
                aan itemstack = contents[slot];
                contents[slot] = null;
                j();
                return itemstack;
            }
            aan itemstack1 = contents[slot].a(amount);
            if (contents[slot].a == 0) {
                contents[slot] = null;
            }
            j();
            return itemstack1;
        } else {
            return null;
        }
    }

    @Override
    public int d() {
        return 64;
    }

    @Override
    public aan k_(int i) {
        return contents[i];
    }

    @Override
    public void a(int slot, aan itemstack) {
        contents[slot] = itemstack;
        // A count above d(), 64, is clamped in place on the stack just stored.
        if (itemstack != null && itemstack.a > d()) {
            itemstack.a = d();
        }
        j();

    }

    @Override
    public aan b(int i) {
        // Hands back and clears the slot without calling j(), unlike the other slot-changing
        // methods.
        if (contents[i] != null) {
            aan itemstack = contents[i];
            contents[i] = null;
            return itemstack;
        } else {
            return null;
        }
    }
}
