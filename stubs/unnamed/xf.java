// Stand-in for Minecraft 1.2.5 EntityMob (host not available here).
package unnamed;

public class xf extends acq {

    public xf(xd w) {
        super(w);
    }
}
