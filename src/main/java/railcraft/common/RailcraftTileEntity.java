/*
 * Base tile entity for networked blocks: each subclass gives an id byte, the world comes from the
 * inherited field i, and packet reading and writing do nothing unless overridden.
 */
package railcraft.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.common.network.INetworkEntity;

import unnamed.kw;
import unnamed.xd;

public abstract class RailcraftTileEntity extends kw implements INetworkEntity {

    public abstract byte getId();

    @Override
    public xd getWorld() {
        return i;
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
    }
}
