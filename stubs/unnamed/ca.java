// Stand-in for Minecraft 1.2.5 IChunkProvider, holding the loaded chunks (host not available here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ca {

    public final Map loaded = new HashMap();
    private final xd w;

    public ca(xd world) {
        w = world;
    }

    public boolean a(int x, int z) {
        return loaded.containsKey(new sj(x, z));
    }

    public ack b(int x, int z) {
        ack c = (ack) loaded.get(new sj(x, z));
        return c != null ? c : new ack(w, x, z);
    }

    public ack c(int x, int z) {
        if (!a(x, z)) {
            loaded.put(new sj(x, z), new ack(w, x, z));
        }
        return b(x, z);
    }
}
