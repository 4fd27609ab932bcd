// Stand-in for Minecraft 1.2.5 Block (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class pb {

    public static final ft i = new ft("stone", 1, 1.5f);
    public static final pb[] m = new pb[4096];
    public int bO, bN;
    public double bV, bW, bX, bY = 1, bZ = 1, ca = 1;
    public acn cd;
    public ft cc = i;
    public float bP, bR;
    public String bT;

    public pb(int id, acn mat) {
        // An id that is already taken is silently overwritten here, where the game's constructor
        // throws.
        m[id] = this;
        bO = id;
        cd = mat;
        gv.C[id] = new ahf("stat.mineBlock." + id);
    }

    public pb(int id, int tex, acn mat) {
        this(id, mat);
        bN = tex;
    }

    private static pb mk(int id) {
        // Most vanilla ids get a plain block here, without the behaviour of the game's own block
        // classes.
        return id == 14 || id == 15 || id == 16 || id == 21 || id == 56 || id == 73 || id == 74 ? new vd(id, 0)
                : new pb(id, id == 5 || id == 17 || id == 47 || id == 58 ? acn.f : acn.e);
    }

    public static final pb t = mk(1), w = mk(4), x = mk(5), B = mk(9), D = mk(11), E = mk(12), J = mk(17),
            M = mk(20), P = mk(23), T = new aez(27, 179, true), U = new aez(28, 195, true), Z = mk(33),
            ai = mk(42), ak = mk(44), am = mk(46), ao = mk(48), ap = mk(49), av = mk(55), ax = mk(57),
            ay = mk(58), aB = mk(61), aG = new aez(66, 128, false), aJ = mk(69), aK = mk(70), aQ = mk(76),
            aR = mk(77), aZ = mk(85), bc = mk(88), bm = mk(98), bq = mk(102), bA = mk(112);
    public static final pb au = new pb(54, acn.f) {
        public boolean hasTileEntity(int m) {
            return true;
        }

        public kw getTileEntity(int m) {
            return new ab();
        }
    };

    static {
        for (int n = 1; n < 125; n++) {
            if (m[n] == null) {
                mk(n);
            }
        }
        for (int n = 1; n < 256; n++) {
            if (m[n] != null && yr.e[n] == null) {
                new ww(n - 256);
            }
        }
    }

    public pb a(String name) {
        bT = name;
        return this;
    }

    public pb b(float hardness) {
        bP = hardness;
        return this;
    }

    public pb c(float resistance) {
        bR = resistance;
        return this;
    }

    public pb a(ft sound) {
        cc = sound;
        return this;
    }

    public pb k() {
        gv.C[bO] = null;
        return this;
    }

    public void a(float x0, float y0, float z0, float x1, float y1, float z1) {
        bV = x0;
        bW = y0;
        bX = z0;
        bY = x1;
        bZ = y1;
        ca = z1;
    }

    public boolean a() {
        return true;
    }

    public boolean b() {
        return true;
    }

    public int d() {
        return 0;
    }

    public int f() {
        return 0;
    }

    public boolean e() {
        return false;
    }

    public int a(int side, int meta) {
        return bN;
    }

    public int d(ali w, int x, int y, int z, int side) {
        return a(side, w.e(x, y, z));
    }

    protected int c(int meta) {
        return 0;
    }

    public int a(int meta, Random rand, int fortune) {
        return bO;
    }

    public int quantityDropped(int meta, int fortune, Random rand) {
        return 1;
    }

    public ArrayList getBlockDropped(xd w, int x, int y, int z, int meta, int fortune) {
        ArrayList list = new ArrayList();
        for (int n = quantityDropped(meta, fortune, w.w); n > 0; n--) {
            int id = a(meta, w.w, fortune);
            if (id > 0) {
                list.add(new aan(id, 1, c(meta)));
            }
        }
        return list;
    }

    public void a(xd w, int x, int y, int z, int meta, int fortune) {
        for (Object s : getBlockDropped(w, x, y, z, meta, fortune)) {
            w.a(new yy(w, x + 0.5, y + 0.5, z + 0.5, (aan) s));
        }
    }

    /**
     * Harvesting here skips the stats, exhaustion and silk-touch handling that the game performs.
     */
    public void a(xd w, yw player, int x, int y, int z, int meta) {
        a(w, x, y, z, meta, 0);
    }

    public boolean removeBlockByPlayer(xd w, yw player, int x, int y, int z) {
        return w.g(x, y, z, 0);
    }

    public void a(xd w, int x, int y, int z) {
    }

    public void b_(xd w, int x, int y, int z) {
    }

    public void a(xd w, int x, int y, int z, int id) {
    }

    public void a(xd w, int x, int y, int z, Random rand) {
    }

    public void b(xd w, int x, int y, int z, Random rand) {
    }

    public boolean b(xd w, int x, int y, int z, yw player) {
        return false;
    }

    public void a(xd w, int x, int y, int z, acq placer) {
    }

    public void c(xd w, int x, int y, int z, int side) {
    }

    public void a(xd w, int x, int y, int z, nn entity) {
    }

    public boolean e(xd w, int x, int y, int z) {
        // Only air counts as free here, while the game also lets some replaceable blocks be built
        // over.
        return w.a(x, y, z) == 0;
    }

    public void a(ali w, int x, int y, int z) {
    }

    public wu c(xd w, int x, int y, int z) {
        return wu.b(x + bV, y + bW, z + bX, x + bY, y + bZ, z + ca);
    }

    public wu d(xd w, int x, int y, int z) {
        return c(w, x, y, z);
    }

    public pl a(xd w, int x, int y, int z, bo from, bo to) {
        a((ali) w, x, y, z);
        pl hit = wu.b(x + bV, y + bW, z + bX, x + bY, y + bZ, z + ca).a(from, to);
        if (hit != null) {
            hit.b = x;
            hit.c = y;
            hit.d = z;
        }
        return hit;
    }

    public boolean b(ali w, int x, int y, int z, int side) {
        return false;
    }

    public boolean e(xd w, int x, int y, int z, int side) {
        return b(w, x, y, z, side);
    }

    public boolean isBlockSolidOnSide(xd w, int x, int y, int z, int side) {
        return a() && b();
    }

    public boolean canConnectRedstone(ali w, int x, int y, int z, int side) {
        return e();
    }

    public int getLightValue(ali w, int x, int y, int z) {
        // This is always 0 here, whereas Forge returns the light level set for the block.
        return 0;
    }

    public boolean hasTileEntity(int meta) {
        return false;
    }

    public kw getTileEntity(int meta) {
        return null;
    }

    public void addCreativeItems(ArrayList list) {
        list.add(new aan(this));
    }
}
