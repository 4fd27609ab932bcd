/*
 * Post tile that holds a single color byte, saved under "color" and sent as one byte;
 * ItemMetalPost sets it on placement and BlockStructure copies it into the dropped item.
 */
package railcraft.common.structures;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ady;

public class TileStructurePost extends TileStructure {

    /**
     * Public and written directly by ItemMetalPost from the item damage cast to byte, so damage
     * above 127 wraps to a negative value.
     */
    public byte color;

    @Override
    public void b(ady data) {
        super.b(data);
        data.a("color", color);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        color = data.d("color");
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        data.writeByte(color);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        color = data.readByte();
    }
}
