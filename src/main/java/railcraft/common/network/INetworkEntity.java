/*
 * Contract for objects that write their state to, and read it from, a packet data stream within a
 * world.
 */
package railcraft.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.xd;

public interface INetworkEntity
{

    public xd getWorld();

    public void writePacketData(DataOutputStream data) throws IOException;

    public void readPacketData(DataInputStream data) throws IOException;
}
