package railcraft.common.rails;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import railcraft.TestHost;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartTNT;

import unnamed.aan;
import unnamed.ama;
import unnamed.je;
import unnamed.pb;
import unnamed.yw;
import unnamed.yy;

/** Job 11: tracks placed by ItemRail as a player does, run through BlockTrack. */
public class TracksTest {
    BlockTrack b;
    je w;
    yw p;

    @Before
    public void s() throws Exception {
        TestHost.start();
        b = (BlockTrack) RailcraftBlocks.getBlockTrack();
        w = new je();
        p = new yw(w);
    }

    TileRail put(int x, int z, EnumTrack t, float yaw) {
        w.g(x, 0, z, 1);
        aan s = t.getItem();
        p.u = yaw;
        assertTrue(s.a().a(s, p, w, x, 0, z, 1));
        return (TileRail) w.b(x, 1, z);
    }

    TileRail put(int x, EnumTrack t) {
        return put(x, 0, t, 0);
    }

    void pw(int x) {
        w.powered.add(Arrays.asList(x, 1, 0));
        b.a(w, x, 1, 0, 0);
    }

    ama go(int x, ama c, double vz) {
        c.d(x + .5, 1.35, .5);
        c.t = vz;
        b.onMinecartPass(w, c, x, 1, 0);
        return c;
    }

    @Test
    public void poweredBoosterSpeedsPassingCart() {
        put(0, EnumTrack.SPEED_BOOST);
        pw(0);
        ama c = new ama(w, .5, 1, .5);
        c.t = .1;
        w.a(c);
        w.h();
        assertEquals(.16 * .96, c.t, 1e-9);
    }

    @Test
    public void powerRunsAlongOneKindUpToLimit() {
        put(0, EnumTrack.SPEED_BOOST);
        pw(0);
        TileRail[] r = new TileRail[10];
        for (int z = 1; z < 10; z++)
            r[z] = put(0, z, EnumTrack.SPEED_BOOST, 0);
        TileRail o = put(0, -1, EnumTrack.SLOW_BOOSTER, 0);
        for (int z = 1; z < 10; z++)
            assertEquals("z" + z, z < 9, r[z].isPowered());
        assertFalse(o.isPowered());
        w.powered.clear();
        b.a(w, 0, 1, 0, 0);
        for (int z = 1; z < 9; z++)
            assertFalse("z" + z, r[z].isPowered());
    }

    @Test
    public void placingReversesByYaw() {
        assertTrue(put(0, 0, EnumTrack.ONEWAY, 0).isReversed());
        assertTrue(put(2, 0, EnumTrack.ONEWAY, 90).isReversed());
        assertFalse(put(4, 0, EnumTrack.ONEWAY, 180).isReversed());
        assertFalse(put(6, 0, EnumTrack.ONEWAY, 270).isReversed());
        assertFalse(put(8, 0, EnumTrack.SPEED, 0).isReversed());
    }

    @Test
    public void dropsGiveTheTracksOwnItem() {
        put(0, EnumTrack.HOLDING);
        assertTrue(b.removeBlockByPlayer(w, p, 0, 1, 0));
        assertEquals(0, w.a(0, 1, 0));
        aan s = ((yy) w.b.get(0)).a;
        assertEquals(b.bO, s.c);
        assertEquals(EnumTrack.HOLDING.getId(), s.i());
        p.aT.d = true;
        put(2, EnumTrack.SPEED);
        b.removeBlockByPlayer(w, p, 2, 1, 0);
        assertEquals(1, w.b.size());
        assertEquals(pb.aG.bO, ((aan) b.getBlockDropped(w, 9, 9, 9, 0, 0).get(0)).c);
    }

    @Test
    public void gatedBoxesOpenWhenPowered() {
        put(0, EnumTrack.GATED);
        assertEquals(2.5, b.c(w, 0, 1, 0).e, 1e-9);
        assertEquals(2, b.d(w, 0, 1, 0).e, 1e-9);
        assertEquals(0, go(0, new ama(w), .2).t, 0);
        pw(0);
        assertNull(b.c(w, 0, 1, 0));
        assertEquals(1.125, b.d(w, 0, 1, 0).e, 1e-9);
        assertEquals(.2, go(0, new ama(w), .2).t, 0);
        put(2, EnumTrack.GATED_ONEWAY);
        assertEquals(.2, go(2, new ama(w), -.2).t, 0);
    }

    @Test
    public void eachKindDoesItsOneThing() {
        put(0, EnumTrack.HOLDING);
        ama c = go(0, new ama(w), .2);
        assertEquals(0, c.t, 0);
        pw(0);
        assertEquals(.2, go(0, c, 0).t, 0);
        put(2, EnumTrack.ONEWAY);
        assertEquals(.2, go(2, new ama(w), -.2).t, 0);
        put(4, EnumTrack.DISEMBARK);
        c = new ama(w);
        c.i = p;
        p.j = c;
        go(4, c, 0);
        assertSame(p, c.i);
        pw(4);
        go(4, c, 0);
        assertNull(c.i);
        assertNull(p.j);
        put(6, EnumTrack.LAUNCHER);
        pw(6);
        assertEquals(.5, go(6, new ama(w), 0).s, 1e-9);
        put(8, EnumTrack.PRIMING);
        pw(8);
        EntityCartTNT n = new EntityCartTNT(w);
        go(8, n, 0);
        assertTrue(n.isPrimed());
        put(10, EnumTrack.SPEED);
        assertEquals(.6f, b.getRailMaxSpeed(w, c, 10, 1, 0), 0);
        put(12, EnumTrack.SLOW_BOOSTER);
        assertEquals(.05, go(12, new ama(w), .1).t, 1e-9);
    }

    @Test
    public void elevatorCarriesCartUpWhenPowered() {
        pb e = RailcraftBlocks.getBlockRailElevator();
        for (int y = 1; y < 4; y++)
            w.g(0, y, 0, e.bO);
        ama c = new ama(w);
        e.a(w, 0, 2, 0, c);
        assertEquals(-.2, c.s, 0);
        w.powered.add(Arrays.asList(0, 3, 0));
        e.a(w, 0, 2, 0, c);
        assertEquals(.2, c.s, 0);
    }
}
