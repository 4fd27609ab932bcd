/*
 * Packet with id 2: readData reads three ints and passes them to the current world's k method, and
 * writeData adds nothing after the id byte.
 */
package railcraft.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.Railcraft;

public class PacketTileUpdate extends RailcraftPacket
{

    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
    }

    @Override
    public void readData(DataInputStream data) throws IOException
    {
        Railcraft.getWorld().k(data.readInt(), data.readInt(), data.readInt());
    }

    @Override
    public int getID()
    {
        return 2;
    }
}
