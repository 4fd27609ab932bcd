package railcraft.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.Railcraft;

import unnamed.kw;

public class PacketTileUpdate extends RailcraftPacket
{

    private kw tile;

    public PacketTileUpdate()
    {
    }

    public PacketTileUpdate(kw tile)
    {
        this.tile = tile;
    }

    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
        data.writeInt(tile.j);
        data.writeInt(tile.k);
        data.writeInt(tile.l);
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
