// Stand-in for Minecraft 1.2.5 TileEntityChest (host not available here).
package unnamed;

public class ab extends kw implements io {

    private aan[] a = new aan[36];

    public int a() {
        return 27;
    }

    public aan k_(int i) {
        return a[i];
    }

    public aan a(int i, int n) {
        return aan.a(a, i, n);
    }

    public void a(int i, aan s) {
        a[i] = s;
    }

    public aan b(int i) {
        return aan.a(a, i, 64);
    }

    public String c() {
        return "Chest";
    }

    public int d() {
        return 64;
    }

    /**
     * This is always true here, while the game's chest also checks the player's distance.
     */
    public boolean a_(yw player) {
        return true;
    }

    public void e() {
    }

    public void f() {
    }

    public void a(ady t) {
        super.a(t);
        aan.b(a, t);
    }

    public void b(ady t) {
        super.b(t);
        aan.a(a, t);
    }
}
