// Stand-in for Minecraft 1.2.5 RailLogic, shaping a rail to its neighbours (no curves) (host not available here).
package unnamed;

public class pv {

    private final aez a;
    private final xd b;
    private final int c, d, e;

    public pv(aez rail, xd w, int x, int y, int z) {
        a = rail;
        b = w;
        c = x;
        d = y;
        e = z;
    }

    private boolean r(int x, int z) {
        return aez.h(b, x, d, z) || aez.h(b, x, d - 1, z) || aez.h(b, x, d + 1, z);
    }

    /**
     * Ignores both arguments and reshapes only this rail, while the game's rail logic also
     * reshapes neighbouring rails.
     */
    public void a(boolean powered, boolean first) {
        int meta = r(c + 1, e) || r(c - 1, e) ? 1 : 0;
        meta = aez.h(b, c + 1, d + 1, e) ? 2 : aez.h(b, c - 1, d + 1, e) ? 3
                : aez.h(b, c, d + 1, e - 1) ? 4 : aez.h(b, c, d + 1, e + 1) ? 5 : meta;
        if (meta > 1 && !a.canMakeSlopes(b, c, d, e)) {
            meta = meta < 4 ? 1 : 0;
        }
        if (!r(c, e + 1) && !r(c, e - 1) && !r(c + 1, e) && !r(c - 1, e)) {
            meta = b.e(c, d, e) & 7;
        }
        b.c(c, d, e, meta | (a.hasPowerBit(b, c, d, e) ? b.e(c, d, e) & 8 : 0));
    }
}
