// Stand-in for Minecraft 1.2.5 ItemStack (host not available here).
package unnamed;

public final class aan {

    public int a, c;
    public ady d;
    private int e;

    public aan(pb b) {
        this(b.bO, 1, 0);
    }

    public aan(pb b, int n) {
        this(b.bO, n, 0);
    }

    public aan(pb b, int n, int meta) {
        this(b.bO, n, meta);
    }

    public aan(yr i) {
        this(i.bQ, 1, 0);
    }

    public aan(yr i, int n) {
        this(i.bQ, n, 0);
    }

    public aan(yr i, int n, int meta) {
        this(i.bQ, n, meta);
    }

    public aan(int id, int n, int meta) {
        c = id;
        a = n;
        e = meta;
    }

    public yr a() {
        return yr.e[c];
    }

    public int i() {
        return e;
    }

    public void d(int meta) {
        e = meta;
    }

    public int j() {
        return a().bS;
    }

    public int b() {
        return a().bR;
    }

    public boolean c() {
        return b() > 1 && (a().bS <= 0 || e == 0);
    }

    /**
     * The copy shares this tag here, whereas the game gives the copy its own copy of the tag.
     */
    public aan k() {
        aan s = new aan(c, a, e);
        s.d = d;
        return s;
    }

    /**
     * The split-off stack also shares the tag here rather than getting a copy.
     */
    public aan a(int n) {
        a -= n;
        aan s = new aan(c, n, e);
        s.d = d;
        return s;
    }

    /**
     * The entity is ignored here, and the count is not clamped at zero as it is in the game.
     */
    public void a(int n, acq entity) {
        if (a().bS > 0 && (e += n) > a().bS) {
            a--;
            e = 0;
        }
    }

    public boolean a(aan s) {
        return s != null && c == s.c && e == s.i();
    }

    public ady b(ady t) {
        t.a("id", (short) c);
        t.a("Count", (byte) a);
        t.a("Damage", (short) e);
        if (d != null) {
            t.a("tag", d);
        }
        return t;
    }

    public static aan a(ady t) {
        aan s = new aan(t.e("id"), t.d("Count"), t.e("Damage"));
        if (t.b("tag")) {
            s.d = t.l("tag");
        }
        return s.a() == null ? null : s;
    }

    static aan a(aan[] inv, int i, int n) {
        aan s = inv[i];
        if (s != null && s.a <= n) {
            inv[i] = null;
            return s;
        }
        return s == null ? null : s.a(n);
    }

    static void a(aan[] inv, ady t) {
        no list = new no();
        for (int i = 0; i < inv.length; i++) {
            if (inv[i] != null) {
                ady s = new ady();
                s.a("Slot", (byte) i);
                list.a(inv[i].b(s));
            }
        }
        t.a("Items", list);
    }

    static void b(aan[] inv, ady t) {
        no list = t.n("Items");
        for (int i = 0; i < list.d(); i++) {
            ady s = (ady) list.a(i);
            inv[s.d("Slot") & 255] = a(s);
        }
    }
}
