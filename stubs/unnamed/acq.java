// Stand-in for Minecraft 1.2.5 EntityLiving (host not available here).
package unnamed;

public class acq extends nn {

    public acq(xd w) {
        super(w);
    }
}
