package railcraft.common.utility;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static railcraft.common.RailcraftPartItems.*;
import static railcraft.common.utility.EnumUtility.*;
import buildcraft.api.Orientations;
import ic2.api.IElectricItem;
import ic2.api.Items;
import java.io.*;
import org.junit.*;
import railcraft.TestHost;
import railcraft.common.RailcraftBlocks;
import railcraft.common.api.CartTools;
import railcraft.common.carts.*;
import unnamed.*;

/** Jobs 12-14: rolling machine, energy loader/unloader, factory. */
public class UtilitiesTest {
    static je w;
    static int U;
    static Orientations O = Orientations.Unknown;
    static TileRollingMachine rm = new TileRollingMachine();
    @BeforeClass public static void up() throws Exception {
        TestHost.start(); w = TestHost.world(); U = RailcraftBlocks.getBlockUtility().bO;
        Items.items.put("energyStorageUpgrade", s(yr.n, 1));
        Items.items.put("lapotronCrystal", s(yr.aM, 1));
        Items.items.put("overclockerUpgrade", s(yr.aT, 1));
    }
    static <T> T put(int x, EnumUtility t) { w.b(x, 64, 0, U, t.getId()); return (T) w.b(x, 64, 0); }
    static void tick(int n) { while (n-- > 0) w.h(); }
    static aan s(yr i, int n) { return new aan(i, n); }
    static <T extends nn> T sp(T e, int x, int y) { e.d(x + .5, y + e.H, .5); w.a(e); return e; }
    static aan roll(String p, aan... k) {
        for (int i = 0; i < 9; i++) rm.a(i, p.charAt(i) == ' ' ? null : new aan(k[p.charAt(i) - '0'].c, 2, 0));
        return rm.extractItem(false, O);
    }
    static void is(aan a, aan b) { eq(a.c, a.a, b.c, b.a); }
    static void eq(Object... v) { assertEquals(asList(v).subList(0, v.length / 2), asList(v).subList(v.length / 2, v.length)); }
    static class Bat extends yr implements IElectricItem {
        Bat() { super(31000); } public boolean canProvideEnergy() { return true; } public int getTier() { return 1; }
        public int getChargedItemId() { return bQ; } public int getEmptyItemId() { return bQ; }
        public int getMaxCharge() { return 1000; } public int getTransferLimit() { return 100; }
    }
    @Test public void rollingMachine() {
        TileRollingMachine t = put(0, ROLLING_MACHINE);
        for (int i = 0; i < 9; i += i % 3 == 0 ? 2 : 1) t.a(i, s(yr.o, 2));
        is(getRailStandard(8), t.extractItem(true, O));
    }
    @Test public void rollingRecipesLeaveOne() {
        aan i = s(yr.o, 1), st = getIngotSteel();
        is(getRailStandard(16), roll("0 00 00 0", st));
        is(getRebar(4), roll("  0 0 0  ", i));
        is(getRebar(8), roll("0   0   0", st));
        assertNull(roll("0 00 00  ", i)); assertFalse(rm.canMakeMore());
        is(getRailAdvanced(8), roll("012012012", getRailStandard(1), s(yr.aC, 1), s(yr.p, 1)));
        assertTrue(rm.canMakeMore()); rm.k_(0).a = 1; assertFalse(rm.canMakeMore());
        assertNull(rm.extractItem(true, O)); assertEquals(2, rm.k_(1).a);
        is(getRailAdvanced(8), rm.extractItem(true, O, true)); assertNull(rm.k_(0));
    }
    @Test public void rollingAddNbtTopUp() {
        roll("0 0 0    ", s(yr.o, 1));
        rm.k_(0).a = 5; rm.k_(4).a = 4;
        aan in = s(yr.o, 2);
        assertTrue(rm.addItem(in, false, O) && rm.k_(2).a == 2 && rm.addItem(in, true, O));
        eq(0, 5, 4, 4, in.a, rm.k_(0).a, rm.k_(2).a, rm.k_(4).a);
        assertFalse(rm.addItem(s(yr.p, 1), true, O));
        ady d = new ady(); rm.b(d);
        TileRollingMachine r = new TileRollingMachine(), t = put(20, ROLLING_MACHINE);
        r.a(d); eq(5, null, r.k_(0).a, r.k_(1));
        rm.k_(0).a = rm.k_(2).a = rm.k_(4).a = 64; assertFalse(rm.addItem(s(yr.o, 1), true, O));
        ab ch = new ab(); w.a(21, 64, 0, ch);
        ch.a(3, s(yr.o, 5)); t.a(0, s(yr.o, 1)); t.a(1, s(yr.p, 1));
        tick(2); eq(2, 1, 4, t.k_(0).a, t.k_(1).a, ch.k_(3).a);
    }
    @Test public void energyLoader() {
        TileEnergyLoader t = put(40, ENERGY_LOADER);
        t.energy = 1000; EntityCartEnergy c = sp(new EntityCartEnergy(w), 41, 64);
        tick(1); eq(512, 488, c.getEnergy(), t.energy);
    }
    @Test public void energyTransferLimitsWait() {
        TileEnergyLoader t = put(60, ENERGY_LOADER); EntityCartEnergy c = sp(new EntityCartEnergy(w), 60, 65);
        t.energy = 99000; c.setEnergy(39900);
        tick(1); eq(98900, false, t.energy, t.powered);
        tick(1); assertTrue(t.powered);
        t.setWaitTillEmpty(true); c.setEnergy(0); t.energy = 5632; t.a(5, s(yr.aT, 12));
        tick(2); eq(5632, 5632, false, t.getTransferRate(), c.getEnergy(), t.powered);
        TileEnergyUnloader u = put(80, ENERGY_UNLOADER); c = sp(new EntityCartEnergy(w), 80, 63);
        c.setEnergy(700); u.setWaitTillEmpty(true);
        tick(1); eq(188, false, c.getEnergy(), u.powered);
        tick(1); eq(700, true, u.energy, u.powered);
    }
    @Test public void energyUpgradesBatteries() {
        TileEnergyLoader t = put(100, ENERGY_LOADER);
        t.a(2, s(yr.n, 3)); t.a(3, s(yr.n, 2)); t.a(0, s(yr.n, 9));
        assertEquals(150000, t.getCapacity());
        t.a(4, s(yr.aM, 12)); t.energy = 20000000;
        tick(1); eq(9150000, 9150000, t.getCapacity(), t.energy);
        Bat b = new Bat(); aan full = new aan(b); full.d = new ady(); full.d.a("charge", 500);
        t.a(0, new aan(b)); t.a(1, full); t.energy = 1000;
        tick(1); eq(100, 400, 1000, t.k_(0).d.f("charge"), full.d.f("charge"), t.energy);
    }
    @Test public void energyFacingNbtPackets() throws IOException {
        TileEnergyLoader t = put(120, ENERGY_LOADER), r = new TileEnergyLoader();
        t.onCrowbarClick(null, w, 120, 64, 0, (byte) 2); assertEquals(2, t.getFacing()); t.onCrowbarClick(null, w, 120, 64, 0, (byte) 2);
        eq(64, false, true, pb.m[U].d(w, 120, 64, 0, 3), t.wrenchCanSetFacing(null, 3), t.wrenchCanSetFacing(null, 4));
        t.setFacing((short) 4); t.energy = 777; t.setWaitTillEmpty(true); t.a(2, s(yr.n, 2));
        ady d = new ady(); t.b(d); r.a(d); same(r);
        ByteArrayOutputStream o = new ByteArrayOutputStream(); t.writePacketData(new DataOutputStream(o));
        (r = new TileEnergyLoader()).readPacketData(new DataInputStream(new ByteArrayInputStream(o.toByteArray()))); same(r);
    }
    static void same(TileEnergyLoader r) { eq(4, 777, true, 120000, (int) r.getFacing(), r.energy, r.waitTillEmpty(), r.getCapacity()); }
    @Test public void cokeOven() {
        TileCokeOven t = put(140, COKE_OVEN); t.a(0, new aan(pb.J));
        tick(299); assertNull(t.k_(1));
        tick(1); eq(null, yr.m.bQ, 1, getCreosoteOil().c, t.k_(0), t.k_(1).c, t.k_(1).i(), t.k_(2).c);
    }
    @Test public void blastFurnaceNeedsFuel() {
        TileBlastFurnace t = put(160, BLAST_FURNACE); t.a(0, s(yr.o, 2));
        tick(320); assertNull(t.k_(2));
        t.a(1, s(yr.m, 1));
        tick(320); is(getIngotSteel(1), t.k_(2));
        eq(1, null, t.k_(0).a, t.k_(1));
    }
    @Test public void loadersFillCartsBelow() {
        TileItemLoader l = put(180, ITEM_LOADER); TileLiquidLoader q = put(200, LIQUID_LOADER);
        l.a(0, s(yr.o, 2)); q.fill(O, 1000, 8, true);
        EntityCartChest c = sp(new EntityCartChest(w), 180, 63); EntityCartTank k = sp(new EntityCartTank(w), 200, 63);
        tick(1); eq(1, 1, 50, 8, 950, c.k_(0).a, l.k_(0).a, k.getLiquidQuantity(), k.getLiquidId(), q.getLiquidQuantity());
    }
    @Test public void cartDispenser() {
        TileDispenserCart d = put(220, MINECART_DISPENSER);
        d.facing = 2; d.a(0, s(yr.az, 2));
        w.g(220, 64, -1, pb.aG.bO); w.powered.add(asList(220, 64, 0));
        pb.m[U].a(w, 220, 64, 0, 0); pb.m[U].a(w, 220, 64, 0, 0);
        eq(1, 1, d.k_(0).a, CartTools.getMinecartsAt(w, 220, 64, -1, 0).size());
    }
    @Test public void feedStation() {
        TileFeedStation f = put(240, FEED_STATION); f.a(0, s(yr.T, 2));
        fq kid = sp(new fq(w), 241, 64), pig = sp(new fq(w), 242, 64); kid.a = -1;
        tick(40); eq(0, 600, 1, kid.b, pig.b, f.k_(0).a);
    }
    @Test public void unloadersEmptyCartsAboveByFilter() {
        TileItemLoader u = put(260, ITEM_UNLOADER_ADVANCED); TileLiquidUnloader q = put(280, LIQUID_UNLOADER), r = put(300, LIQUID_UNLOADER);
        u.a(9, s(yr.n, 1)); r.a(0, s(yr.ay, 1));
        EntityCartChest c = sp(new EntityCartChest(w), 260, 65); c.a(0, s(yr.o, 3)); c.a(1, s(yr.n, 2));
        EntityCartTank k = sp(new EntityCartTank(w), 280, 65), m = sp(new EntityCartTank(w), 300, 65);
        k.fill(O, 1000, 8, true); m.fill(O, 1000, 8, true);
        tick(1); eq(3, 1, 1, 950, 50, 1000, 0, c.k_(0).a, c.k_(1).a, u.k_(0).a, k.getLiquidQuantity(), q.getLiquidQuantity(), m.getLiquidQuantity(), r.getLiquidQuantity());
    }
}
