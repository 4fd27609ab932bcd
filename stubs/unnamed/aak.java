// Stand-in for Minecraft 1.2.5 InventoryPlayer: 36 slots, then 4 armour slots (host not available here).
package unnamed;

public class aak implements io {

    public aan[] a = new aan[40];
    public int c;
    public yw d;
    private aan held;

    public aak(yw player) {
        d = player;
    }

    public aan b() {
        return c < 9 ? a[c] : null;
    }

    public int a() {
        return a.length;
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
        return null;
    }

    public aan l() {
        return held;
    }

    public void b(aan s) {
        held = s;
    }

    public String c() {
        return "Inventory";
    }

    public int d() {
        return 64;
    }

    /**
     * Always true here, while the game refuses a dead owner or a player more than 8 blocks away.
     */
    public boolean a_(yw player) {
        return true;
    }

    public void e() {
    }

    public void f() {
    }
}
