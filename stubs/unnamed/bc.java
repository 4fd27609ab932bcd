// Stand-in for Minecraft 1.2.5 EntityAnimal (host not available here).
package unnamed;

public class bc extends acq {

    public int a, b;

    public bc(xd w) {
        super(w);
    }

    public boolean bi() {
        return a < 0;
    }
}
