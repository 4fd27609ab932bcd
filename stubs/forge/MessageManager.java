// Stand-in for Forge's MessageManager (host not available here).
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.lg;

public class MessageManager {

    private static final MessageManager instance = new MessageManager();
    private final Map channels = new HashMap();

    public static MessageManager getInstance() {
        return instance;
    }

    private Map getChannelMap(lg network) {
        if (!channels.containsKey(network)) {
            channels.put(network, new HashMap());
        }
        return (Map) channels.get(network);
    }

    public void registerChannel(lg network, IPacketHandler handler, String channel) {
        Map map = getChannelMap(network);
        if (!map.containsKey(channel)) {
            map.put(channel, new ArrayList());
        }
        ((List) map.get(channel)).add(handler);
    }

    public void unregisterChannel(lg network, IPacketHandler handler, String channel) {
        List handlers = (List) getChannelMap(network).get(channel);
        if (handlers != null && handlers.remove(handler) && handlers.isEmpty()) {
            getChannelMap(network).remove(channel);
        }
    }

    public String[] getRegisteredChannels(lg network) {
        return (String[]) getChannelMap(network).keySet().toArray(new String[0]);
    }

    public void dispatchIncomingMessage(lg network, String channel, byte[] data) {
        List handlers = (List) getChannelMap(network).get(channel);
        for (int i = 0; handlers != null && i < handlers.size(); i++) {
            ((IPacketHandler) handlers.get(i)).onPacketData(network, channel, data);
        }
    }
}
