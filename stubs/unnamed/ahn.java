// Stand-in for Minecraft 1.2.5 InventoryCrafting (host not available here).
package unnamed;

public class ahn implements io {

    private final aan[] a;
    final int b;
    private final dd c;

    public ahn(dd container, int w, int h) {
        a = new aan[w * h];
        b = w;
        c = container;
    }

    public int a() {
        return a.length;
    }

    public aan k_(int i) {
        return a[i];
    }

    /**
     * Notifies the container even from an empty slot, where the game returns null without
     * notifying.
     */
    public aan a(int i, int n) {
        aan s = aan.a(a, i, n);
        j();
        return s;
    }

    public void a(int i, aan s) {
        a[i] = s;
        j();
    }

    public aan b(int i) {
        aan s = a[i];
        a[i] = null;
        return s;
    }

    public String c() {
        return "Crafting";
    }

    public int d() {
        return 64;
    }

    public boolean a_(yw player) {
        return true;
    }

    public void e() {
    }

    public void f() {
    }

    public void j() {
        c.a(this);
    }
}
