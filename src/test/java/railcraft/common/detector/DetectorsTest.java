package railcraft.common.detector;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.TestHost;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.LinkageManager;

import unnamed.aan;
import unnamed.ady;
import unnamed.ama;
import unnamed.bc;
import unnamed.fq;
import unnamed.je;
import unnamed.nn;
import unnamed.pb;
import unnamed.xf;
import unnamed.yr;
import unnamed.yw;

/** Job 10: detectors through BlockDetector, their tiles ticked by the world. */
public class DetectorsTest {
    static pb bd;
    je w;

    @BeforeClass
    public static void s() throws Exception {
        TestHost.start();
        bd = RailcraftBlocks.getBlockDetector();
    }

    TileDetector t(int m) {
        w = new je();
        w.b(0, 1, 0, bd.bO, m);
        return (TileDetector) w.b(0, 1, 0);
    }

    boolean on(TileDetector d, ama c) {
        c.d(1.5, 1.35, .5);
        w.a(c);
        w.h();
        boolean p = d.powered;
        c.A();
        w.h();
        return p;
    }

    void ck(int m, ama y, ama n) {
        TileDetector d = t(m);
        assertTrue("" + m, on(d, y));
        assertFalse("" + m, on(d, n));
    }

    ama c(int ty) {
        return new ama(null, 0, 0, 0, ty);
    }

    ama r(nn rider) {
        ama c = c(0);
        c.i = rider;
        return c;
    }

    bc an(int age) {
        bc b = new bc(null);
        b.a = age;
        return b;
    }

    ama tk(int id, int q) {
        EntityCartTank c = new EntityCartTank(null);
        c.fill(null, q, id, true);
        return c;
    }

    @Test
    public void detectorPowersFacingSideWhileCartBeside() {
        t(1);
        bd.a(w, 0, 1, 0, new yw(w));
        ama c = c(0);
        c.d(1.5, 1.35, .5);
        w.a(c);
        w.h();
        assertTrue(w.x(0, 1, -1));
        assertFalse(w.x(0, 1, 1));
        c.A();
        w.h();
        assertFalse(w.x(0, 1, -1));
    }

    @Test
    public void eachTypeMatchesItsCarts() {
        ck(0, c(1), c(0));
        assertTrue(on(t(1), c(2)));
        ck(2, c(0), r(an(0)));
        ck(3, r(new xf(null)), r(new yw(null)));
        ck(4, c(2), c(0));
        ck(5, r(new yw(null)), r(new xf(null)));
        ck(6, new EntityCartTNT(null), c(0));
        ck(7, r(new fq(null)), r(an(0)));
        ck(8, r(an(0)), r(an(-1)));
        ck(11, new EntityCartEnergy(null), c(0));
        TileDetectorAnimal a = (TileDetectorAnimal) t(7);
        a.setAnimal(1);
        assertTrue(on(a, r(an(0))));
        TileDetectorAdvanced v = (TileDetectorAdvanced) t(9);
        v.a(0, new aan(yr.m));
        ama s = c(1), o = c(1);
        s.a(3, new aan(yr.m));
        o.a(3, new aan(yr.n));
        assertTrue(on(v, s));
        assertFalse(on(v, o));
        TileDetectorTrain tr = (TileDetectorTrain) t(12);
        tr.setTrainSize((short) 2);
        ama x = c(0);
        assertFalse(on(tr, c(0)));
        LinkageManager.getInstance().createLink(x, c(0));
        assertTrue(on(tr, x));
    }

    @Test
    public void tankFilterByBucket() {
        TileDetectorTank d = (TileDetectorTank) t(10);
        assertTrue(on(d, tk(9, 1000)));
        assertFalse(on(d, c(1)));
        d.a(0, new aan(yr.aw));
        assertTrue(on(d, tk(0, 0)));
        assertFalse(on(d, tk(9, 1000)));
        d.a(0, new aan(yr.ax));
        assertTrue(on(d, tk(9, 1000)));
        assertFalse(on(d, tk(11, 1000)));
    }

    @Test
    public void nbtKeepsDirectionAndPower() {
        TileDetector d = t(0);
        d.direction = 4;
        d.powered = true;
        ady n = new ady();
        d.b(n);
        TileDetector e = new TileDetector();
        e.a(n);
        assertEquals(4, e.direction);
        assertTrue(e.powered);
    }
}
