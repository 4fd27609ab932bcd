// Stand-in for Minecraft 1.2.5 Item (host not available here).
package unnamed;

import java.util.ArrayList;

public class yr {

    public static final yr[] e = new yr[32000];
    public int bQ, bR = 64, bS, bT;
    public boolean bU;
    public String bV;

    public yr(int i) {
        bQ = 256 + i;
        e[bQ] = this;
    }

    private static yr mk(int i) {
        return new yr(i).d(i == 70 || i == 71 || i == 72 || i == 86 || i == 87 ? 1 : 64);
    }

    public static final yr i = mk(3), m = mk(7), n = mk(8), o = mk(9), p = mk(10), T = mk(40), aw = mk(69),
            ax = mk(70), ay = mk(71), az = mk(72), aC = mk(75), aH = mk(80), aM = mk(85), aN = mk(86),
            aO = mk(87), aQ = mk(89), aT = mk(92), aW = mk(95), bb = mk(100), bn = mk(112), bx = mk(122);

    static {
        // Every id from 0 to 129 that is still unset gets a plain item here, whereas the real
        // class leaves unregistered ids null.
        for (int i = 0; i < 130; i++) {
            if (e[256 + i] == null) {
                mk(i);
            }
        }
    }

    public yr e(int icon) {
        bT = icon;
        return this;
    }

    public yr a(String name) {
        bV = name;
        return this;
    }

    public yr d(int size) {
        bR = size;
        return this;
    }

    public yr f(int damage) {
        bS = damage;
        return this;
    }

    public yr a(boolean subtypes) {
        bU = subtypes;
        return this;
    }

    public int b(int damage) {
        return bT;
    }

    public int a(int damage) {
        return 0;
    }

    public boolean a(aan s, yw player, xd w, int x, int y, int z, int side) {
        return false;
    }

    public boolean onItemUseFirst(aan s, yw player, xd w, int x, int y, int z, int side) {
        return false;
    }
}
