/*
 * Base for the mod's packets. getPacket serialises the getID byte followed by the subclass's
 * writeData output into a byte array, and wraps it in an ee with "Railcraft" in a, the bytes in c
 * and their count in b.
 */
package railcraft.common.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.abs;
import unnamed.ee;

public abstract class RailcraftPacket
{

    public abs getPacket()
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        try {
            data.writeByte(getID());
            writeData(data);
        } catch(IOException e) {
            // Any IOException from writeData is rethrown unchecked, so callers of getPacket need
            // no throws clause.
            throw new RuntimeException(e);
        }
        ee pkt = new ee();
        pkt.a = "Railcraft";
        pkt.c = bytes.toByteArray();
        // b is set from the finished array, so it always equals c's length.
        pkt.b = pkt.c.length;
        return pkt;
    }

    public abstract void writeData(DataOutputStream data) throws IOException;

    public abstract void readData(DataInputStream data) throws IOException;

    public abstract int getID();
}
