// Stand-in for Minecraft 1.2.5 Entity (host not available here).
package unnamed;

public class nn {

    private static int nextId;
    public int f = nextId++;
    public xd k;
    public double l, m, n, o, p, q, r, s, t, N, O, P;
    public float u, v, x, H, I = 0.6f, J = 1.8f;
    public boolean G;
    public nn i, j;
    public wu y = wu.b(0, 0, 0, 0, 0, 0);
    public ly ac = new ly();
    private ady data;

    public nn(xd w) {
        k = w;
        b();
    }

    protected void b() {
    }

    public void d(double px, double py, double pz) {
        o = px;
        p = py;
        q = pz;
        y = wu.b(px - I / 2, py - H, pz - I / 2, px + I / 2, py - H + J, pz + I / 2);
    }

    public void J_() {
        N = l = o;
        O = m = p;
        P = n = q;
        x = v;
    }

    public void A() {
        G = true;
    }

    public double e(double px, double py, double pz) {
        return (o - px) * (o - px) + (p - py) * (p - py) + (q - pz) * (q - pz);
    }

    /**
     * This is fixed at 1 here instead of being read from the world's light.
     */
    public float a(float partialTick) {
        return 1;
    }

    public ady getEntityData() {
        return data == null ? data = new ady() : data;
    }

    protected void a(ady t) {
    }

    protected void b(ady t) {
    }

    /**
     * This saves only X, Y and Z here, while the game writes Pos, Motion, Rotation and more.
     */
    public void d(ady t) {
        t.a("X", o);
        t.a("Y", p);
        t.a("Z", q);
        t.a("ForgeData", getEntityData());
        b(t);
    }

    public void e(ady t) {
        d(t.j("X"), t.j("Y"), t.j("Z"));
        data = t.l("ForgeData");
        a(t);
    }
}
