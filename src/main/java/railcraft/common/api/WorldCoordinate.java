/*
 * An immutable block position within a dimension, with value equality so it can serve as a hash
 * key.
 */
package railcraft.common.api;

public class WorldCoordinate {

    public final int dimension;
    public final int x;
    public final int y;
    public final int z;

    public WorldCoordinate(int dimension, int x, int y, int z) {
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorldCoordinate)) {
            return false;
        }
        WorldCoordinate c = (WorldCoordinate) o;
        return dimension == c.dimension && x == c.x && y == c.y && z == c.z;
    }

    @Override
    public int hashCode() {
        // Equal coordinates give equal hashes, which matches equals. Integer overflow only wraps
        // the value, and that does not affect hashing.
        return ((dimension * 31 + x) * 31 + y) * 31 + z;
    }
}
