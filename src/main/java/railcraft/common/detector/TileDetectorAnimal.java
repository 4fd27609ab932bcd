/*
 * A detector tile that triggers when the i field of a cart on any side is an instance of the
 * chosen class from ANIMALS. The choice is one byte index into the parallel ANIMALS and NAMES
 * arrays. It is saved under "animal", sent in packets, and set through the GUI opened on
 * activation.
 */
package railcraft.common.detector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;

import unnamed.ady;
import unnamed.ama;
import unnamed.bc;
import unnamed.fq;
import unnamed.yw;

public class TileDetectorAnimal extends TileDetector {

    /**
     * The animal kinds it can be set to, and their names; EntityAnimal stands for any animal.
     */
    public static final Class[] ANIMALS = {fq.class, bc.class};
    public static final String[] NAMES = {"Pig", "Any Animal"};
    /**
     * Must stay 0 or 1, because testForCarts indexes ANIMALS with it without a bounds check.
     */
    private byte animal;

    public int getAnimal() {
        return animal;
    }

    public void setAnimal(int kind) {
        // The value is narrowed to a byte, with no range check.
        animal = (byte) kind;
    }

    @Override
    public boolean testForCarts() {
        for (Object cart : CartTools.getMinecartsOnAllSides(i, j, k, l, 0)) {
            // isInstance returns false for a null i, so a cart whose i is null never triggers the
            // detector.
            if (ANIMALS[animal].isInstance(((ama) cart).i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(EnumGui.DETECTOR_ANIMAL, player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("animal", animal);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        animal = data.d("animal");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        super.writePacketData(data);
        data.writeByte(animal);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        super.readPacketData(data);
        animal = data.readByte();
    }
}
