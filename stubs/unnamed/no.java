// Stand-in for Minecraft 1.2.5 NBTTagList (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class no {

    public final List b = new ArrayList();

    public void a(Object tag) {
        b.add(tag);
    }

    public int d() {
        return b.size();
    }

    public Object a(int i) {
        return b.get(i);
    }

    public boolean equals(Object o) {
        return o instanceof no && b.equals(((no) o).b);
    }

    public int hashCode() {
        return b.hashCode();
    }
}
