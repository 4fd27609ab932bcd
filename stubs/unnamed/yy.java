// Stand-in for Minecraft 1.2.5 EntityItem (host not available here).
package unnamed;

public class yy extends nn {

    public aan a;

    public yy(xd w, double x, double y, double z, aan stack) {
        super(w);
        I = J = 0.25f;
        d(x, y, z);
        a = stack;
    }
}
