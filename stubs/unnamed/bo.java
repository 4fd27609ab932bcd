// Stand-in for Minecraft 1.2.5 Vec3D (host not available here).
package unnamed;

public class bo {

    public double a, b, c;

    private bo(double x, double y, double z) {
        a = x;
        b = y;
        c = z;
    }

    /**
     * Builds a new vector on every call, unlike the game's pooled vectors.
     */
    public static bo b(double x, double y, double z) {
        return new bo(x, y, z);
    }

    public bo c(double x, double y, double z) {
        return new bo(a + x, b + y, c + z);
    }

    public double d() {
        return Math.sqrt(a * a + b * b + c * c);
    }

    public bo c() {
        double l = d();
        return l < 1e-4 ? new bo(0, 0, 0) : new bo(a / l, b / l, c / l);
    }
}
