/*
 * Synchronises one RailcraftTileEntity by block position. The sender writes x, y and z, a one-byte
 * tile id, then the tile's own payload. The receiver looks up the tile at that position in
 * Railcraft.getWorld() and keeps it only if its id matches. Failing that, it builds a track entity
 * for track blocks, or asks the world for the tile again. If no tile is found, the payload is
 * dropped.
 */
package railcraft.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftTileEntity;
import railcraft.common.rails.EnumTrack;

import unnamed.abs;
import unnamed.kw;
import unnamed.pb;
import unnamed.xd;

public class PacketTileEntity extends RailcraftPacket
{

    private RailcraftTileEntity tile;

    /**
     * Used on receipt; tile stays null until readData finds or creates one.
     */
    public PacketTileEntity()
    {
    }

    public PacketTileEntity(RailcraftTileEntity tile)
    {
        this.tile = tile;
    }

    @Override
    public abs getPacket()
    {
        abs pkt = super.getPacket();
        pkt.q = true;
        return pkt;
    }

    @Override
    public void writeData(DataOutputStream data)
            throws IOException
    {
        data.writeInt(tile.j);
        data.writeInt(tile.k);
        data.writeInt(tile.l);
        // getId is cast to a single byte here and compared after readByte, so ids must fit in one
        // byte to match.
        data.writeByte(tile.getId());
        tile.writePacketData(data);
    }

    @Override
    public void readData(DataInputStream data)
            throws IOException
    {
        xd world = Railcraft.getWorld();
        int x = data.readInt(), y = data.readInt(), z = data.readInt();
        byte id = data.readByte();
        kw te = world.b(x, y, z);
        if(te instanceof RailcraftTileEntity) {
            tile = (RailcraftTileEntity) te;
            // A tile of the wrong kind at this position is ignored, so the fallback below runs.
            if(tile.getId() != id) {
                tile = null;
            }
        }
        if(tile == null) {
            int blockId = world.a(x, y, z);
            pb block = RailcraftBlocks.getBlockTrack();
            if(block != null && block.bO == blockId) {
                // For track blocks, the entity comes from EnumTrack by the received id and is
                // placed at the position.
                tile = EnumTrack.fromId(id).getBlockEntity();
                world.a(x, y, z, tile);
            } else {
                world.q(x, y, z);
                te = world.b(x, y, z);
                if(te instanceof RailcraftTileEntity) {
                    tile = (RailcraftTileEntity) te;
                }
            }
        }
        // The remaining bytes stay unread; each packet gets its own stream in the handler.
        if(tile == null) {
            return;
        }
        tile.readPacketData(data);
    }

    @Override
    public int getID()
    {
        // Must equal case 0 in RailcraftPacketHandler's switch.
        return 0;
    }
}
