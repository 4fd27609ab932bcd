/*
 * Routes incoming channel data by its first byte. The values 0, 1 and 2 build PacketTileEntity,
 * PacketGuiReturn or PacketTileUpdate, which read the rest of the bytes. Any other value is
 * ignored.
 */
package railcraft.common.network;

import forge.IPacketHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Level;

import unnamed.ModLoader;
import unnamed.lg;

public class RailcraftPacketHandler implements IPacketHandler
{

    @Override
    public void onPacketData(lg network, String channel, byte[] bytes)
    {
        DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes));

        try {
            RailcraftPacket pkt = null;
            // An empty array makes readByte throw EOFException, which the catch below logs.
            byte packetID = data.readByte();
            switch(packetID) {
                case 0:
                    pkt = new PacketTileEntity();
                    pkt.readData(data);
                    break;
                case 1:
                    pkt = new PacketGuiReturn();
                    pkt.readData(data);
                    break;
                case 2:
                    pkt = new PacketTileUpdate();
                    pkt.readData(data);
                    break;
            }

        } catch(IOException e) {
            // Read failures are logged at SEVERE and printed; the packet is discarded.
            ModLoader.getLogger().log(Level.SEVERE, "Exception in PacketHandler.onPacketData", e);
            e.printStackTrace();
        }

    }

}
