// Stand-in for Forge's IPacketHandler (host not available here).
package forge;

import unnamed.lg;

public interface IPacketHandler {

    void onPacketData(lg network, String channel, byte[] data);
}
