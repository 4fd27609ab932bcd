/*
 * Holds balancer channel values in one static Properties map shared by all callers, with both keys
 * and values as decimal strings; for example, setChannel(3, 12) stores "3" mapped to "12".
 */
package railcraft.common.structures;

import java.util.Properties;

import railcraft.common.RailcraftSaveData;

/**
 * The balancer channels' values, saved with the world when they changed.
 */
public class BalancerNetworkManager {

    private static final Properties channels = new Properties();
    private static boolean dirty;

    public static void setChannel(int channel, int value) {
        channels.setProperty(Integer.toString(channel), Integer.toString(value));
        dirty = true;
    }

    public static void saveChannelData() {
        // dirty is cleared only when RailcraftSaveData.store returns true, so a failed store is
        // tried again on the next call, and nothing is stored when no channel has been set since.
        if (dirty && RailcraftSaveData.store(channels, "balancer.dat")) {
            dirty = false;
        }
    }
}
