// Stand-in for Minecraft 1.2.5 World (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class xd implements ali {

    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    public final List b = new ArrayList();
    public final Random w = new Random();
    public final ada t = new ada();
    public final Map blocks = new HashMap(), tiles = new HashMap();
    public final List notices = new ArrayList(), marks = new ArrayList(), scheduled = new ArrayList(),
            explosions = new ArrayList();
    public final Set powered = new HashSet();
    public int time;
    private final ei info = new ei();
    private final ca chunks = new ca(this);

    public xd() {
        this("World");
    }

    public xd(String name) {
        info.a = name;
    }

    private static List p(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    public ei A() {
        return info;
    }

    public ca z() {
        return chunks;
    }

    public ack d(int cx, int cz) {
        return chunks.b(cx, cz);
    }

    public boolean b(int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int cx = x1 >> 4; cx <= x2 >> 4; cx++) {
            for (int cz = z1 >> 4; cz <= z2 >> 4; cz++) {
                if (!chunks.a(cx, cz)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any y is stored and read here, while the game returns 0 outside its height range.
     */
    public int a(int x, int y, int z) {
        Integer v = (Integer) blocks.get(p(x, y, z));
        return v == null ? 0 : v & 4095;
    }

    public int e(int x, int y, int z) {
        Integer v = (Integer) blocks.get(p(x, y, z));
        return v == null ? 0 : v >> 12;
    }

    public kw b(int x, int y, int z) {
        return (kw) tiles.get(p(x, y, z));
    }

    public void a(int x, int y, int z, kw tile) {
        tile.i = this;
        tile.j = x;
        tile.k = y;
        tile.l = z;
        tiles.put(p(x, y, z), tile);
    }

    public void q(int x, int y, int z) {
        tiles.remove(p(x, y, z));
    }

    public boolean g(int x, int y, int z, int id) {
        return b(x, y, z, id, 0);
    }

    public boolean b(int x, int y, int z, int id, int meta) {
        int old = a(x, y, z);
        if (old == id && e(x, y, z) == meta) {
            return false;
        }
        if (old != 0) {
            pb.m[old].b_(this, x, y, z);
            q(x, y, z);
        }
        if (id == 0) {
            blocks.remove(p(x, y, z));
        } else {
            blocks.put(p(x, y, z), id | meta << 12);
            pb b = pb.m[id];
            kw tile = b.hasTileEntity(meta) ? b.getTileEntity(meta) : null;
            if (tile != null) {
                a(x, y, z, tile);
            }
            b.a(this, x, y, z);
        }
        k(x, y, z);
        j(x, y, z, id);
        return true;
    }

    public void c(int x, int y, int z, int meta) {
        int id = a(x, y, z);
        if (id != 0 && e(x, y, z) != meta) {
            blocks.put(p(x, y, z), id | meta << 12);
            k(x, y, z);
            j(x, y, z, id);
        }
    }

    public void k(int x, int y, int z) {
        marks.add(p(x, y, z));
    }

    public void j(int x, int y, int z, int id) {
        notices.add(Arrays.asList(x, y, z, id));
        for (int[] s : SIDES) {
            pb b = pb.m[a(x + s[0], y + s[1], z + s[2])];
            if (b != null) {
                b.a(this, x + s[0], y + s[1], z + s[2], id);
            }
        }
    }

    public boolean x(int x, int y, int z) {
        if (powered.contains(p(x, y, z))) {
            return true;
        }
        for (int side = 0; side < 6; side++) {
            int[] s = SIDES[side];
            pb b = pb.m[a(x + s[0], y + s[1], z + s[2])];
            if (b != null && b.e(this, x + s[0], y + s[1], z + s[2], side)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBlockSolidOnSide(int x, int y, int z, int side) {
        pb b = pb.m[a(x, y, z)];
        return b != null && b.isBlockSolidOnSide(this, x, y, z, side);
    }

    public void a(int x, int y, int z, int id, int delay) {
        // Duplicates are kept here, while the game ignores a second request for the same position
        // and block id.
        scheduled.add(Arrays.asList(x, y, z, id, time + delay));
    }

    public boolean a(nn entity) {
        entity.k = this;
        b.add(entity);
        return true;
    }

    public List a(Class type, wu box) {
        List list = new ArrayList();
        for (Object e : b) {
            if (type.isInstance(e) && ((nn) e).y.a(box)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * This only records the explosion, so no blocks are destroyed and nothing is damaged.
     */
    public void a(nn source, double x, double y, double z, float power) {
        explosions.add(Arrays.asList(x, y, z, power));
    }

    /**
     * This is much smaller than the game's world tick, which also handles weather and random block
     * updates.
     */
    public void h() {
        time++;
        for (Object e : new ArrayList(b)) {
            if (!((nn) e).G) {
                ((nn) e).J_();
            }
            if (((nn) e).G) {
                b.remove(e);
            }
        }
        for (Object t : new ArrayList(tiles.values())) {
            if (((kw) t).canUpdate()) {
                ((kw) t).n_();
            }
        }
        for (Object o : new ArrayList(scheduled)) {
            List s = (List) o;
            if ((Integer) s.get(4) <= time) {
                scheduled.remove(o);
                int x = (Integer) s.get(0), y = (Integer) s.get(1), z = (Integer) s.get(2);
                if (a(x, y, z) == (Integer) s.get(3)) {
                    pb.m[a(x, y, z)].a(this, x, y, z, w);
                }
            }
        }
    }
}
