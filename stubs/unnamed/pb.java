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
        return id == 14 || id == 15 || id == 16 || id == 21 || id == 56 || id == 73 || id == 74 ? new vd(id, 0)
                : new pb(id, id == 5 || id == 17 || id == 47 || id == 58 ? acn.f : acn.e);
    }

    public static final pb t = mk(1), u = mk(2), v = mk(3), w = mk(4), x = mk(5), y = mk(6), z = mk(7),
            A = mk(8), B = mk(9), C = mk(10), D = mk(11), E = mk(12), F = mk(13), G = mk(14), H = mk(15),
            I = mk(16), J = mk(17), K = mk(18), L = mk(19), M = mk(20), N = mk(21), O = mk(22), P = mk(23),
            Q = mk(24), R = mk(25), S = mk(26), T = new aez(27, 179, true), U = new aez(28, 195, true),
            V = mk(29), W = mk(30), X = mk(31), Y = mk(32), Z = mk(33), aa = mk(34), ab = mk(35),
            ac = mk(36), ad = mk(37), ae = mk(38), af = mk(39), ag = mk(40), ah = mk(41), ai = mk(42),
            aj = mk(43), ak = mk(44), al = mk(45), am = mk(46), an = mk(47), ao = mk(48), ap = mk(49),
            aq = mk(50), ar = mk(51), as = mk(52), at = mk(53), av = mk(55), aw = mk(56), ax = mk(57),
            ay = mk(58), az = mk(59), aA = mk(60), aB = mk(61), aC = mk(62), aD = mk(63), aE = mk(64),
            aF = mk(65), aG = new aez(66, 128, false), aH = mk(67), aI = mk(68), aJ = mk(69), aK = mk(70),
            aL = mk(71), aM = mk(72), aN = mk(73), aO = mk(74), aP = mk(75), aQ = mk(76), aR = mk(77),
            aS = mk(78), aT = mk(79), aU = mk(80), aV = mk(81), aW = mk(82), aX = mk(83), aY = mk(84),
            aZ = mk(85), ba = mk(86), bb = mk(87), bc = mk(88), bd = mk(89), be = mk(90), bf = mk(91),
            bg = mk(92), bh = mk(93), bi = mk(94), bj = mk(95), bk = mk(96), bl = mk(97), bm = mk(98),
            bn = mk(99), bp = mk(101), bq = mk(102), br = mk(103), bs = mk(104), bt = mk(105), bu = mk(106),
            bv = mk(107), bw = mk(108), bx = mk(109), by = mk(110), bz = mk(111), bA = mk(112), bB = mk(113),
            bC = mk(114), bD = mk(115), bE = mk(116), bF = mk(117), bG = mk(118), bH = mk(119), bI = mk(120),
            bJ = mk(121), bK = mk(122), bL = mk(123), bM = mk(124);
    public static final pb au = new pb(54, acn.f) {
        public boolean hasTileEntity(int m) {
            return true;
        }

        public kw getTileEntity(int m) {
            return new ab();
        }
    };
    public static final pb wallBlock = E, coreBlock = ay, furnaceWallBlock = bA, furnaceCoreBlock = bc,
            pumpBlock = new pb(4095, acn.f);

    static {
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
