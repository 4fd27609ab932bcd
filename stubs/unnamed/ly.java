// Stand-in for Minecraft 1.2.5 DataWatcher (host not available here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ly {

    private final Map m = new HashMap();

    public void a(int id, Object value) {
        m.put(id, value);
    }

    public void b(int id, Object value) {
        m.put(id, value);
    }

    public int c(int id) {
        return ((Number) m.get(id)).intValue();
    }
}
