// Stand-in for RenderBlocks (host not available here).
package unnamed;

public class vl {

    public ali a;

    public vl() {
    }

    public vl(ali world) {
        a = world;
    }

    public void a(pb block, int meta, float brightness) {
    }

    /**
     * This draws nothing and always reports that it rendered.
     */
    public boolean a(aez rail, int x, int y, int z) {
        return true;
    }

    public boolean m(pb block, int x, int y, int z) {
        return true;
    }
}
