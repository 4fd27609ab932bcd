/*
 * A tile whose one boolean flips on each activation and is reported as its powering state. The
 * flag is written under "switched" in b, read back in a, and is the only field in the network
 * packet.
 */
package railcraft.common.structures;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ady;
import unnamed.yw;

public class TileStructureSwitchLever extends TileStructure {

    private boolean switched;

    @Override
    public boolean isPowering() {
        return switched;
    }

    @Override
    public boolean blockActivated(yw player) {
        switched = !switched;
        i.k(j, k, l);
        i.j(j, k, l, i.a(j, k, l));
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("switched", switched);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        switched = data.o("switched");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // The packet carries only this flag and nothing from the superclass, so readPacketData
        // must read exactly one boolean.
        data.writeBoolean(switched);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        switched = data.readBoolean();
    }
}
