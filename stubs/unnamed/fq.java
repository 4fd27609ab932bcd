// Stand-in for Minecraft 1.2.5 EntityPig (host not available here).
package unnamed;

public class fq extends bc {

    public fq(xd w) {
        super(w);
    }
}
