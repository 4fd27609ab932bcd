// Stand-in for Minecraft 1.2.5 NBTTagCompound (host not available here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ady {

    public final Map a = new HashMap();

    public void a(String key, Object value) {
        a.put(key, value);
    }

    public void a(String key, boolean value) {
        a.put(key, (byte) (value ? 1 : 0));
    }

    public boolean b(String key) {
        return a.containsKey(key);
    }

    private Number c(String key) {
        Object v = a.get(key);
        // A stored value that is not a number reads as 0 here, where the game throws a cast error.
        return v instanceof Number ? (Number) v : 0;
    }

    public byte d(String key) {
        return c(key).byteValue();
    }

    public short e(String key) {
        return c(key).shortValue();
    }

    public int f(String key) {
        return c(key).intValue();
    }

    public double j(String key) {
        return c(key).doubleValue();
    }

    public ady l(String key) {
        return b(key) ? (ady) a.get(key) : new ady();
    }

    public no n(String key) {
        return b(key) ? (no) a.get(key) : new no();
    }

    public boolean o(String key) {
        return d(key) != 0;
    }

    public boolean equals(Object o) {
        return o instanceof ady && a.equals(((ady) o).a);
    }
}
