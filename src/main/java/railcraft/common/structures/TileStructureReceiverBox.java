/*
 * Receiver box: a signal whose power output depends on its current aspect through an on/off table,
 * so it powers only while the aspect it has taken from its link is one marked active. The table
 * has one slot per EnumSignalAspect, is changed through the BOX_RECEIVER gui, and is saved and
 * sent after the signal's own data.
 */
package railcraft.common.structures;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.EnumSignalAspect;

import unnamed.ady;
import unnamed.yw;

public class TileStructureReceiverBox extends TileStructureSignal {

    /**
     * Indexed by aspect.getId(), so ids must run from 0 to values().length - 1; every slot starts
     * false, so a new box gives no power.
     */
    private final boolean[] activeAspects = new boolean[EnumSignalAspect.values().length];

    public boolean doesActionOnAspect(EnumSignalAspect aspect) {
        return activeAspects[aspect.getId()];
    }

    public void doActionOnAspect(EnumSignalAspect aspect, boolean active) {
        activeAspects[aspect.getId()] = active;
    }

    protected EnumGui getGui() {
        return EnumGui.BOX_RECEIVER;
    }

    @Override
    public boolean isPowering() {
        // aspect is the inherited field that TileStructureSignal updates from the link; with only
        // RED marked active, the box powers only while that field is RED.
        return doesActionOnAspect(aspect);
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(getGui(), player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        for (EnumSignalAspect a : EnumSignalAspect.values()) {
            // One boolean key per aspect id, such as "active2", read back under the same keys in
            // a(ady).
            data.a("active" + a.getId(), doesActionOnAspect(a));
        }
    }

    @Override
    public void a(ady data) {
        super.a(data);
        for (EnumSignalAspect a : EnumSignalAspect.values()) {
            doActionOnAspect(a, data.o("active" + a.getId()));
        }
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        super.writePacketData(data);
        // Written in array order after the signal's two aspect bytes, and read back with the same
        // count and order.
        for (boolean active : activeAspects) {
            data.writeBoolean(active);
        }
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        for (int n = 0; n < activeAspects.length; n++) {
            activeAspects[n] = data.readBoolean();
        }
    }
}
