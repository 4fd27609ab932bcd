// Stand-in for Minecraft 1.2.5 TileEntity (host not available here).
package unnamed;

public class kw {

    public xd i;
    public int j, k, l;

    public void a(ady t) {
        j = t.f("x");
        k = t.f("y");
        l = t.f("z");
    }

    /**
     * Writes no "id" tag, though the game's tile entity stores one.
     */
    public void b(ady t) {
        t.a("x", j);
        t.a("y", k);
        t.a("z", l);
    }

    public void n_() {
    }

    public void j() {
    }

    public int i() {
        return i.e(j, k, l);
    }

    public boolean canUpdate() {
        return true;
    }
}
