// Stand-in for Minecraft 1.2.5 Material (host not available here).
package unnamed;

public class acn {

    public static final acn a = new acn(), b = new acn(), c = new acn(), d = new acn(), e = new acn(),
            f = new acn(), g = new acn(), h = new acn();
}
