/*
 * A detector tile that holds nine filter stacks and triggers when a cart on any side has a slot
 * whose stack matches one of them. The filters double as an io inventory for the GUI opened on
 * activation. They are saved to tag data under "Items", each with a "Slot" byte, and sent in
 * packets as the stack's c, a and i() values.
 */
package railcraft.common.detector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;

import unnamed.aan;
import unnamed.ady;
import unnamed.io;
import unnamed.no;
import unnamed.yw;

public class TileDetectorAdvanced extends TileDetector implements io {

    /**
     * The index is the slot number used by the save, load and packet code, and null means an empty
     * slot.
     */
    private final aan[] filters = new aan[9];

    @Override
    public boolean testForCarts() {
        for (Object o : CartTools.getMinecartsOnAllSides(i, j, k, l, 0)) {
            io cart = (io) o;
            for (aan filter : filters) {
                // The filter != null test in the loop condition skips empty filter slots. Each
                // non-empty cart slot is compared with the filter through a(filter), and the
                // method returns at the first match.
                for (int slot = 0; filter != null && slot < cart.a(); slot++) {
                    if (cart.k_(slot) != null && cart.k_(slot).a(filter)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(EnumGui.DETECTOR_ADVANCED, player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        // Only non-empty slots are written, and each tag carries its slot byte so loading puts it
        // back in the same place.
        no list = new no();
        for (int slot = 0; slot < filters.length; slot++) {
            if (filters[slot] != null) {
                ady tag = new ady();
                tag.a("Slot", (byte) slot);
                filters[slot].b(tag);
                list.a(tag);
            }
        }
        data.a("Items", list);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        no list = data.n("Items");
        // Slots that are absent from the list keep whatever they already held; they are not
        // cleared.
        for (int n = 0; n < list.d(); n++) {
            ady tag = (ady) list.a(n);
            filters[tag.d("Slot")] = aan.a(tag);
        }
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        super.writePacketData(data);
        for (aan filter : filters) {
            // An id of -1 marks an empty slot and is followed by nothing. readPacketData mirrors
            // this layout, so both sides must agree on the order and on the count of nine.
            data.writeShort(filter == null ? -1 : filter.c);
            if (filter != null) {
                data.writeByte(filter.a);
                data.writeShort(filter.i());
            }
        }
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        for (int slot = 0; slot < filters.length; slot++) {
            short id = data.readShort();
            filters[slot] = id < 0 ? null : new aan(id, data.readByte(), data.readShort());
        }
    }

    @Override
    public int a() {
        return filters.length;
    }

    @Override
    public aan k_(int slot) {
        return filters[slot];
    }

    @Override
    public aan a(int slot, int amount) {
        aan stack = filters[slot];
        // Splits off part of the stack with a(amount) only when the stack's a value exceeds
        // amount. Otherwise the whole stack leaves the slot; for example, a value of 3 asked for 5
        // returns the stack and empties the slot.
        if (stack != null && stack.a > amount) {
            return stack.a(amount);
        }
        filters[slot] = null;
        return stack;
    }

    @Override
    public void a(int slot, aan stack) {
        filters[slot] = stack;
    }

    @Override
    public aan b(int slot) {
        // Returns null for every slot.
        return null;
    }

    @Override
    public String c() {
        return "Detector - Advanced";
    }

    @Override
    public int d() {
        return 64;
    }

    @Override
    public boolean a_(yw player) {
        return true;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }
}
