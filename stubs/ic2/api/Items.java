// Stand-in for IC2's Items lookup (host not available here).
package ic2.api;

import java.util.HashMap;
import java.util.Map;

import unnamed.aan;

public final class Items {

    public static final Map items = new HashMap();

    public static aan getItem(String name) {
        return (aan) items.get(name);
    }
}
