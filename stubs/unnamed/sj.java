// Stand-in for Minecraft 1.2.5 ChunkCoordIntPair (host not available here).
package unnamed;

public class sj {

    public final int a, b;

    public sj(int x, int z) {
        a = x;
        b = z;
    }

    public boolean equals(Object o) {
        return o instanceof sj && ((sj) o).a == a && ((sj) o).b == b;
    }

    public int hashCode() {
        return a * 31 + b;
    }

    public String toString() {
        return "[" + a + ", " + b + "]";
    }
}
