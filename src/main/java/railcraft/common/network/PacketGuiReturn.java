/*
 * A packet that sends an object's own packet data, addressed either by tile position or by entity
 * id. writeData writes a boolean saying which, then three ints or one int, then the object's
 * payload. readData reads the same layout, finds the target in the current world and hands it the
 * rest of the stream.
 */
package railcraft.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.Railcraft;

import unnamed.kw;
import unnamed.nn;
import unnamed.xd;

public class PacketGuiReturn extends RailcraftPacket
{

    private INetworkEntity obj;

    public PacketGuiReturn()
    {
    }

    public PacketGuiReturn(INetworkEntity obj)
    {
        this.obj = obj;
    }

    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
        // Any obj that is not a kw is cast to nn for its f id, so obj must be one of the two.
        boolean tile = obj instanceof kw;
        data.writeBoolean(tile);
        if(tile) {
            data.writeInt(((kw) obj).j);
            data.writeInt(((kw) obj).k);
            data.writeInt(((kw) obj).l);
        } else {
            data.writeInt(((nn) obj).f);
        }
        obj.writePacketData(data);
    }

    @Override
    public void readData(DataInputStream data) throws IOException
    {
        xd world = Railcraft.getWorld();
        Object target;
        if(data.readBoolean()) {
            target = world.b(data.readInt(), data.readInt(), data.readInt());
        } else {
            target = Railcraft.getEntity(world, data.readInt());
        }
        // If the target is missing or is not an INetworkEntity, the payload is left unread.
        if(target instanceof INetworkEntity) {
            ((INetworkEntity) target).readPacketData(data);
        }
    }

    @Override
    public int getID()
    {
        return 1;
    }
}
