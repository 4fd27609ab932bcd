// Stand-in for Minecraft 1.2.5 CraftingManager (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class fn {

    private static final fn a = new fn();
    /**
     * The list starts empty here, unlike the game's manager, which registers all vanilla recipes
     * when it is built.
     */
    private final List b = new ArrayList();

    public static fn a() {
        return a;
    }

    public List b() {
        return b;
    }

    private static aan c(Object o) {
        return o instanceof aan ? (aan) o : o instanceof yr ? new aan((yr) o) : new aan((pb) o, 1, -1);
    }

    public void a(aan out, Object... in) {
        String rows = "";
        int i = 0, w = 0, h = 0;
        for (; in[i] instanceof String; i++, h++) {
            w = ((String) in[i]).length();
            rows += in[i];
        }
        Map keys = new HashMap();
        for (; i < in.length; i += 2) {
            keys.put(in[i], c(in[i + 1]));
        }
        aan[] grid = new aan[w * h];
        for (int j = 0; j < grid.length; j++) {
            grid[j] = (aan) keys.get(rows.charAt(j));
        }
        b.add(new Recipe(out, w, h, grid));
    }

    public void b(aan out, Object... in) {
        aan[] items = new aan[in.length];
        for (int i = 0; i < in.length; i++) {
            items[i] = c(in[i]);
        }
        b.add(new Recipe(out, 0, 0, items));
    }

    /**
     * There is no repair case here, while the game merges two damaged items of the same tool into
     * one.
     */
    public aan a(ahn grid) {
        for (Object r : b) {
            if (((Recipe) r).a(grid)) {
                return ((Recipe) r).a.k();
            }
        }
        return null;
    }

    /** A shaped recipe of w x h ingredients, or a shapeless one when w is 0. */
    public static class Recipe {

        public final aan a;
        public final int b, c;
        public final aan[] d;

        Recipe(aan out, int w, int h, aan[] items) {
            a = out;
            b = w;
            c = h;
            d = items;
        }

        private static boolean m(aan r, aan s) {
            return r.c == s.c && (r.i() == -1 || r.i() == s.i());
        }

        public boolean a(ahn g) {
            if (b == 0) {
                List need = new ArrayList(Arrays.asList(d));
                for (int i = 0; i < g.a(); i++) {
                    aan s = g.k_(i);
                    int j = 0;
                    while (s != null && j < need.size() && !m((aan) need.get(j), s)) {
                        j++;
                    }
                    if (s != null && j == need.size()) {
                        return false;
                    } else if (s != null) {
                        need.remove(j);
                    }
                }
                return need.isEmpty();
            }
            for (int x = 0; x <= g.b - b; x++) {
                for (int y = 0; y <= g.a() / g.b - c; y++) {
                    if (a(g, x, y, false) || a(g, x, y, true)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean a(ahn g, int ox, int oy, boolean mirror) {
            for (int i = 0; i < g.a(); i++) {
                int x = i % g.b - ox, y = i / g.b - oy;
                aan r = x >= 0 && y >= 0 && x < b && y < c ? d[(mirror ? b - 1 - x : x) + y * b] : null;
                aan s = g.k_(i);
                if (r == null ? s != null : s == null || !m(r, s)) {
                    return false;
                }
            }
            return true;
        }
    }
}
