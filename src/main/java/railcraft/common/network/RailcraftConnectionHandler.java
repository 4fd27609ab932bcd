/*
 * Opens the "Railcraft" channel at login and closes it on disconnect, passing one shared
 * RailcraftPacketHandler for every connection. onConnect does nothing.
 */
package railcraft.common.network;

import forge.IConnectionHandler;
import forge.MessageManager;

import unnamed.aec;
import unnamed.lg;

public class RailcraftConnectionHandler implements IConnectionHandler
{

    private RailcraftPacketHandler handler = new RailcraftPacketHandler();

    @Override
    public void onConnect(lg network)
    {
    }

    @Override
    public void onLogin(lg network, aec login)
    {
        MessageManager.getInstance().registerChannel(network, handler, "Railcraft");
    }

    @Override
    public void onDisconnect(lg network, String message, Object[] args)
    {
        MessageManager.getInstance().unregisterChannel(network, handler, "Railcraft");
    }
}
