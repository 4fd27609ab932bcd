// Stand-in for Minecraft 1.2.5 AxisAlignedBB (host not available here).
package unnamed;

public class wu {

    public double a, b, c, d, e, f;

    private wu(double x0, double y0, double z0, double x1, double y1, double z1) {
        a = x0;
        b = y0;
        c = z0;
        d = x1;
        e = y1;
        f = z1;
    }

    public static wu b(double x0, double y0, double z0, double x1, double y1, double z1) {
        return new wu(x0, y0, z0, x1, y1, z1);
    }

    public boolean a(wu o) {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }

    /**
     * Gives null when the segment starts inside the box, where the game reports the face it leaves
     * by.
     */
    public pl a(bo from, bo to) {
        double[] p = {from.a, from.b, from.c}, v = {to.a - from.a, to.b - from.b, to.c - from.c};
        double[] lo = {a, b, c}, hi = {d, e, f};
        double t0 = 0, t1 = 1;
        int side = -1;
        for (int i = 0; i < 3; i++) {
            if (v[i] == 0) {
                if (p[i] < lo[i] || p[i] > hi[i]) {
                    return null;
                }
                continue;
            }
            double ta = (lo[i] - p[i]) / v[i], tb = (hi[i] - p[i]) / v[i];
            if (Math.min(ta, tb) > t0) {
                t0 = Math.min(ta, tb);
                side = i == 0 ? (ta < tb ? 4 : 5) : i == 1 ? (ta < tb ? 0 : 1) : (ta < tb ? 2 : 3);
            }
            t1 = Math.min(t1, Math.max(ta, tb));
        }
        return t0 > t1 || side < 0 ? null : new pl(0, 0, 0, side, bo.b(p[0] + v[0] * t0, p[1] + v[1] * t0, p[2] + v[2] * t0));
    }
}
