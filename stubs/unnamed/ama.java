// Stand-in for Minecraft 1.2.5 EntityMinecart with Forge's cart hooks (host not available here).
package unnamed;

import forge.MinecraftForge;

import java.util.Arrays;
import java.util.List;

public class ama extends nn implements io {

    public int a, b;
    public double c, e;
    private aan[] d = new aan[36];

    public ama(xd w) {
        super(w);
        I = 0.98f;
        J = 0.7f;
        H = J / 2;
    }

    public ama(xd w, double x, double y, double z) {
        this(w, x, y, z, 0);
    }

    public ama(xd w, double x, double y, double z, int type) {
        this(w);
        d(x, y + H, z);
        l = x;
        m = y;
        n = z;
        a = type;
    }

    protected void b() {
        ac.a(17, 0);
        ac.a(18, 1);
        ac.a(19, 0);
    }

    public int p() {
        return ac.c(17);
    }

    public int r() {
        return ac.c(18);
    }

    public int o() {
        return ac.c(19);
    }

    /**
     * This only moves the cart by its motion and applies drag, while the game's cart also snaps to
     * rails, applies gravity and handles pushing.
     */
    public void J_() {
        super.J_();
        int x = gk.c(o), y = gk.c(p), z = gk.c(q);
        if (aez.h(k, x, y - 1, z)) {
            y--;
        }
        pb block = pb.m[k.a(x, y, z)];
        if (block instanceof aez) {
            ((aez) block).onMinecartPass(k, this, x, y, z);
        }
        d(o + r, p + s, q + t);
        r *= getDrag();
        s *= getDrag();
        t *= getDrag();
    }

    protected double getDrag() {
        return i != null ? 0.997 : 0.96;
    }

    public bo i(double x, double y, double z) {
        int bx = gk.c(x), by = gk.c(y), bz = gk.c(z);
        if (aez.h(k, bx, by - 1, bz)) {
            by--;
        }
        return aez.h(k, bx, by, bz) ? bo.b(x, by + 0.0625, z) : null;
    }

    public bo a(double x, double y, double z, double offset) {
        bo v = i(x, y, z);
        if (v == null) {
            return null;
        }
        int meta = k.e(gk.c(x), gk.c(v.b), gk.c(z)) & 7;
        return meta > 0 && meta < 4 ? i(x + offset, y, z) : i(x, y, z + offset);
    }

    /**
     * A storage cart's contents are not dropped here, unlike in the game.
     */
    public boolean a(md source, int damage) {
        ac.b(19, o() + damage * 10);
        if (o() > 40) {
            A();
            for (Object stack : getItemsDropped()) {
                k.a(new yy(k, o, p, q, (aan) stack));
            }
        }
        return true;
    }

    public List getItemsDropped() {
        // This returns only the minecart, where Forge also adds a chest or a furnace for those
        // cart types.
        return Arrays.asList(new aan(yr.az));
    }

    public aan getCartItem() {
        return MinecraftForge.getItemForCart(getClass(), a);
    }

    public boolean isStorageCart() {
        return a == 1;
    }

    public boolean canBeRidden() {
        return a == 0;
    }

    public boolean isPoweredCart() {
        return a == 2;
    }

    public boolean c(yw player) {
        aan held = player.av();
        if (a == 0) {
            i = player;
        } else if (a == 1) {
            player.a(this);
        } else if (held != null && held.c == yr.m.bQ) {
            held.a--;
            b += 3600;
        }
        return true;
    }

    public String c() {
        return "Minecart";
    }

    public int a() {
        return 27;
    }

    public aan k_(int i) {
        return d[i];
    }

    public aan a(int i, int n) {
        return aan.a(d, i, n);
    }

    public void a(int i, aan s) {
        d[i] = s;
    }

    public aan b(int i) {
        return null;
    }

    public int d() {
        return 64;
    }

    public boolean a_(yw player) {
        return !G && player.e(o, p, q) <= 64;
    }

    public void e() {
    }

    public void f() {
    }

    protected void a(ady t) {
        a = t.f("Type");
        aan.b(d, t);
    }

    protected void b(ady t) {
        t.a("Type", a);
        aan.a(d, t);
    }
}
