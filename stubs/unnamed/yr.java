// Stand-in for Minecraft 1.2.5 Item (host not available here).
package unnamed;

import java.util.ArrayList;

public class yr {

    public static final yr[] e = new yr[32000];
    public int bQ, bR = 64, bS, bT;
    public boolean bU;
    public String bV;

    public yr(int i) {
        bQ = 256 + i;
        e[bQ] = this;
    }

    private static yr mk(int i) {
        return new yr(i).d(i == 70 || i == 71 || i == 72 || i == 86 || i == 87 ? 1 : 64);
    }

    public static final yr f = mk(0), g = mk(1), h = mk(2), i = mk(3), j = mk(4), k = mk(5), l = mk(6),
            m = mk(7), n = mk(8), o = mk(9), p = mk(10), q = mk(11), r = mk(12), s = mk(13), t = mk(14),
            u = mk(15), v = mk(16), w = mk(17), x = mk(18), y = mk(19), z = mk(20), A = mk(21), B = mk(22),
            C = mk(23), D = mk(24), E = mk(25), F = mk(26), G = mk(27), H = mk(28), I = mk(29), J = mk(30),
            K = mk(31), L = mk(32), M = mk(33), N = mk(34), O = mk(35), P = mk(36), Q = mk(37), R = mk(38),
            S = mk(39), T = mk(40), U = mk(41), V = mk(42), W = mk(43), X = mk(44), Y = mk(45), Z = mk(46),
            aa = mk(47), ab = mk(48), ac = mk(49), ad = mk(50), ae = mk(51), af = mk(52), ag = mk(53),
            ah = mk(54), ai = mk(55), aj = mk(56), ak = mk(57), al = mk(58), am = mk(59), an = mk(60),
            ao = mk(61), ap = mk(62), aq = mk(63), ar = mk(64), as = mk(65), at = mk(66), au = mk(67),
            av = mk(68), aw = mk(69), ax = mk(70), ay = mk(71), az = mk(72), aA = mk(73), aB = mk(74),
            aC = mk(75), aD = mk(76), aE = mk(77), aF = mk(78), aG = mk(79), aH = mk(80), aI = mk(81),
            aJ = mk(82), aK = mk(83), aL = mk(84), aM = mk(85), aN = mk(86), aO = mk(87), aP = mk(88),
            aQ = mk(89), aR = mk(90), aS = mk(91), aT = mk(92), aU = mk(93), aV = mk(94), aW = mk(95),
            aX = mk(96), aY = mk(97), aZ = mk(98), ba = mk(99), bb = mk(100), bc = mk(101), bd = mk(102),
            be = mk(103), bf = mk(104), bg = mk(105), bh = mk(106), bi = mk(107), bj = mk(108), bk = mk(109),
            bl = mk(110), bm = mk(111), bn = mk(112), bp = mk(114), bq = mk(115), br = mk(116), bs = mk(117),
            bt = mk(118), bu = mk(119), bv = mk(120), bw = mk(121), bx = mk(122), by = mk(123), bz = mk(124),
            bA = mk(125), bB = mk(126), bC = mk(127), bD = mk(128), bE = mk(129);

    public static final yr frameMaterial = aH, furnaceChip = bx, coalItem = m;

    public yr e(int icon) {
        bT = icon;
        return this;
    }

    public yr a(String name) {
        bV = name;
        return this;
    }

    public yr d(int size) {
        bR = size;
        return this;
    }

    public yr f(int damage) {
        bS = damage;
        return this;
    }

    public yr a(boolean subtypes) {
        bU = subtypes;
        return this;
    }

    public int b(int damage) {
        return bT;
    }

    public int a(int damage) {
        return 0;
    }

    public boolean a(aan s, yw player, xd w, int x, int y, int z, int side) {
        return false;
    }

    public aan a(aan s, xd w, yw player) {
        return s;
    }

    public boolean onItemUseFirst(aan s, yw player, xd w, int x, int y, int z, int side) {
        return false;
    }
}
