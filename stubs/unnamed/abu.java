// Stand-in for Minecraft 1.2.5 Slot (host not available here).
package unnamed;

public class abu {

    public final io a;
    public final int b;
    public int c, d, e;

    public abu(io inventory, int index, int x, int y) {
        a = inventory;
        b = index;
        d = x;
        e = y;
    }

    public void b(aan s) {
    }

    public boolean a(aan s) {
        return true;
    }
}
