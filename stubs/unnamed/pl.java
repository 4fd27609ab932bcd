// Stand-in for Minecraft 1.2.5 MovingObjectPosition (host not available here).
package unnamed;

public class pl {

    public int b, c, d, e;
    public bo f;

    public pl(int x, int y, int z, int side, bo hit) {
        b = x;
        c = y;
        d = z;
        e = side;
        f = hit;
    }
}
