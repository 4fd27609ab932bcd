// Stand-in for Minecraft 1.2.5 BlockRail (host not available here).
package unnamed;

public class aez extends pb {

    protected final boolean a;

    public aez(int id, int tex, boolean powered) {
        super(id, tex, acn.e);
        a = powered;
        a(0, 0, 0, 1, 0.125f, 1);
    }

    public static boolean h(xd w, int x, int y, int z) {
        return m[w.a(x, y, z)] instanceof aez;
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public int d() {
        return 9;
    }

    public wu c(xd w, int x, int y, int z) {
        return null;
    }

    public void a(xd w, int x, int y, int z) {
        new pv(this, w, x, y, z).a(w.x(x, y, z), true);
    }

    /**
     * Only reshapes here, unlike the game, which also drops an unsupported rail and updates
     * powered rails.
     */
    public void a(xd w, int x, int y, int z, int id) {
        a(w, x, y, z);
    }

    public boolean isFlexibleRail(xd w, int x, int y, int z) {
        return !a;
    }

    public boolean canMakeSlopes(xd w, int x, int y, int z) {
        return true;
    }

    public boolean hasPowerBit(xd w, int x, int y, int z) {
        return a;
    }

    public int getBasicRailMetadata(ali w, ama cart, int x, int y, int z) {
        return a ? w.e(x, y, z) & 7 : w.e(x, y, z);
    }

    public float getRailMaxSpeed(xd w, ama cart, int x, int y, int z) {
        return 0.4f;
    }

    public void onMinecartPass(xd w, ama cart, int x, int y, int z) {
    }
}
