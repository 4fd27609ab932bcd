package railcraft.common.api;

import java.util.HashMap;
import java.util.Map;

import unnamed.aan;

/**
 * Railcraft's items by tag, for other mods to look up.
 */
public class ItemRegistry {

    private static final Map items = new HashMap();

    public static void registerItem(String tag, aan stack) {
        items.put(tag, stack.k());
    }

    /**
     * @return a copy of the registered stack with the given size, or null
     */
    public static aan getItem(String tag, int qty) {
        aan stack = (aan) items.get(tag);
        if (stack == null) {
            return null;
        }
        stack = stack.k();
        stack.a = qty;
        return stack;
    }
}
