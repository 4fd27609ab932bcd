/*
 * A detector tile that triggers when any cart on any side belongs to a train of at least trainSize
 * carts, as counted by LinkageManager.getTrain. The threshold starts at 5, is saved under
 * "trainSize", travels in packets as a short, and is changed through the GUI opened on activation.
 */
package railcraft.common.detector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.carts.LinkageManager;

import unnamed.ady;
import unnamed.ama;
import unnamed.yw;

public class TileDetectorTrain extends TileDetector {

    private short trainSize = 5;

    public short getTrainSize() {
        return trainSize;
    }

    public void setTrainSize(short size) {
        trainSize = size;
    }

    @Override
    public boolean testForCarts() {
        for (Object cart : CartTools.getMinecartsOnAllSides(i, j, k, l, 0)) {
            // The count includes the cart itself, so an unlinked cart counts as 1 and a threshold
            // of 1 or less triggers for any cart. Each call walks the whole train.
            if (LinkageManager.getInstance().getTrain((ama) cart).size() >= trainSize) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(EnumGui.DETECTOR_TRAIN, player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("trainSize", trainSize);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        trainSize = data.e("trainSize");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        super.writePacketData(data);
        data.writeShort(trainSize);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        trainSize = data.readShort();
    }
}
