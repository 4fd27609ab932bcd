// Stand-in for Minecraft 1.2.5 Chunk (host not available here).
package unnamed;

public class ack {

    public xd e;
    public final int g, h;

    public ack(xd w, int x, int z) {
        e = w;
        g = x;
        h = z;
    }

    public sj l() {
        return new sj(g, h);
    }
}
