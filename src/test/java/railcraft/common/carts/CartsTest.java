package railcraft.common.carts;

import static org.junit.Assert.*;

import forge.Configuration;
import forge.ForgeHooks;
import forge.Property;
import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.*;
import railcraft.TestHost;
import railcraft.common.*;
import railcraft.common.cube.EnumCube;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.gui.GuiWorkCart;
import unnamed.*;

/** Jobs 6-9: chunk anchors, crafting handler, crowbar, chest/work/tank/anchor carts. */
public class CartsTest {
    static je w;
    static yw p;

    @BeforeClass
    public static void up() throws Exception {
        TestHost.start();
        w = TestHost.world();
        p = TestHost.player();
    }

    static Set active() {
        Set s = new HashSet();
        ForgeHooks.addActiveChunks(w, s);
        return s;
    }

    static boolean unload(int cx, int cz) {
        return ForgeHooks.canUnloadChunk(w.d(cx, cz));
    }

    @Test
    public void worldAnchorKeepsChunksAndReRegistersEvery600Ticks() {
        int id = RailcraftBlocks.getBlockCube().bO;
        w.b(1000, 64, 1000, id, EnumCube.WORLD_ANCHOR.getId());
        assertFalse(unload(62, 62));
        assertFalse(unload(63, 61));
        assertTrue(unload(64, 62));
        assertTrue(active().contains(new sj(61, 63)));
        ChunkManager.getInstance().unregisterAnchor(w, 1000, 64, 1000);
        assertTrue(unload(62, 62));
        for (int i = 0; i < 600; i++) {
            w.h();
        }
        assertFalse(unload(62, 62));
        assertTrue(w.scheduled.contains(Arrays.asList(1000, 64, 1000, id, w.time + 600)));
        w.g(1000, 64, 1000, 0);
        assertTrue(unload(62, 62));
        assertFalse(active().contains(new sj(62, 62)));
    }

    @Test
    public void anchorCartKeepsChunksUntilDead() {
        EntityCartAnchor c = new EntityCartAnchor(w, -2000, 64, -2000);
        w.a(c);
        assertFalse(ForgeHooks.canUpdateEntity(c));
        w.h();
        assertTrue(ForgeHooks.canUpdateEntity(c));
        assertFalse(ForgeHooks.canUpdateEntity(new ama(w, -2000, 64, -1900)));
        assertFalse(unload(-126, -124));
        assertTrue(active().contains(new sj(-124, -126)));
        c.A();
        assertTrue(unload(-125, -125));
        assertFalse(active().contains(new sj(-125, -125)));
    }

    static aan craft(aan... s) {
        ahn g = new ahn(new dd() {
            public boolean b(yw y) {
                return true;
            }
        }, 3, 3);
        for (int i = 0; i < s.length; i++) {
            g.a(4 + i, s[i]);
        }
        ForgeHooks.onTakenFromCrafting(p, new aan(pb.au), g);
        return g.k_(0);
    }

    @Test
    public void craftingPutsMinecartBackOnlyForOneSpecialCart() {
        aan m = craft(EnumCart.CHEST.getItem());
        assertEquals(yr.az.bQ, m.c);
        assertEquals(2, m.a);
        assertNull(craft(new aan(yr.az)));
        assertNull(craft(EnumCart.CHEST.getItem(), new aan(pb.au)));
    }

    @Test
    public void crowbarTurnsEnergyLoaderAndWears() {
        aan bar = RailcraftToolItems.getCrowbar();
        TileEnergyLoader t = new TileEnergyLoader();
        w.a(5, 5, 5, t);
        assertTrue(bar.a().onItemUseFirst(bar, p, w, 5, 5, 5, 2));
        assertEquals(2, t.getFacing());
        assertEquals(1, bar.i());
        bar.a().onItemUseFirst(bar, p, w, 5, 5, 5, 2);
        assertEquals(3, t.getFacing());
        w.q(5, 5, 5);
        assertFalse(bar.a().onItemUseFirst(bar, p, w, 5, 5, 5, 2));
        assertEquals(2, bar.i());
    }

    static boolean hit(nn e) {
        return ForgeHooks.onEntityInteract(p, e, false);
    }

    @Test
    public void crowbarLinksUnlinksAndFails() {
        p.ap.a[0] = RailcraftToolItems.getCrowbar();
        p.ap.c = 0;
        ama a = new ama(w, 0, 64, 0), b = new ama(w, 2, 64, 0);
        p.chat.clear();
        assertTrue(ForgeHooks.onEntityInteract(p, a, true));
        assertTrue(hit(a));
        assertFalse(hit(b));
        assertTrue(LinkageManager.getInstance().areLinked(a, b));
        hit(a);
        hit(b);
        assertFalse(LinkageManager.getInstance().areLinked(b, a));
        hit(a);
        hit(new ama(w, 40, 64, 0));
        assertEquals(Arrays.asList("Link Started", "Link Created", "Link Started", "Link Broken", "Link Started",
                "Link Failed"), p.chat);
        assertEquals(2, p.av().i());
    }

    @Test
    public void chestAndWorkCartsOpenTheirScreens() {
        EntityCartChest c = new EntityCartChest(w, 0, 64, 0);
        assertTrue(c.c(p));
        assertSame(c, p.gui);
        assertEquals(27, c.a());
        EntityCartWork k = new EntityCartWork(w, 0, 64, 0);
        w.a(k);
        assertTrue(k.c(p));
        assertTrue(p.gui instanceof GuiWorkCart);
    }

    static void liquid(EntityCartTank t, int id, int qty) {
        assertEquals(id, t.getLiquidId());
        assertEquals(qty, t.getLiquidQuantity());
    }

    @Test
    public void tankCartFillsEmptiesAndKeepsLiquid() throws Exception {
        EntityCartTank t = new EntityCartTank(w, 0, 64, 0);
        assertEquals(16000, t.getCapacity());
        assertEquals(15000, t.fill(null, 15000, 8, true));
        assertEquals(0, t.fill(null, 100, 9, true));
        assertEquals(1000, t.fill(null, 5000, 8, false));
        liquid(t, 8, 15000);
        assertEquals(1000, t.fill(null, 5000, 8, true));
        assertEquals(0, t.fill(null, 5, 8, true));
        assertEquals(6000, t.empty(6000, true));
        assertEquals(10000, t.empty(20000, false));
        ady n = new ady();
        t.d(n);
        EntityCartTank u = new EntityCartTank(w);
        u.e(n);
        liquid(u, 8, 10000);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        t.writeSpawnData(new DataOutputStream(o));
        u = new EntityCartTank(w);
        u.readSpawnData(new DataInputStream(new ByteArrayInputStream(o.toByteArray())));
        liquid(u, 8, 10000);
        assertEquals(10000, t.empty(20000, true));
        assertEquals(100, t.fill(null, 100, 9, true));
        liquid(t, 9, 100);
    }

    static String ids(List l) {
        String s = "";
        for (Object o : l) {
            s += ((aan) o).c + ":" + ((aan) o).i() + " ";
        }
        return s;
    }

    @Test
    public void dropsFollowBreakOnDrop() throws Exception {
        EntityCartChest c = new EntityCartChest(w);
        EntityCartAnchor a = new EntityCartAnchor(w);
        int cube = RailcraftBlocks.getBlockCube().bO;
        assertEquals(EnumCart.CHEST.getItem().c + ":0 ", ids(c.getItemsDropped()));
        assertEquals(EnumCart.ANCHOR.getItem().c + ":0 ", ids(a.getItemsDropped()));
        Field f = RailcraftConfig.class.getDeclaredField("config");
        f.setAccessible(true);
        ((Property) ((Map) ((Configuration) f.get(null)).categories.get("general")).get("carts.break.on.drop")).value = "true";
        assertEquals("328:0 54:0 ", ids(c.getItemsDropped()));
        assertEquals("328:0 " + cube + ":0 ", ids(a.getItemsDropped()));
    }

    @Test
    public void boreMinesAheadOnlyWithHeadAndTntExplodesWhenFuseRunsOut() {
        EntityTunnelBore bore = new EntityTunnelBore(w, 2000.5, 64, 2000.5);
        w.a(bore);
        w.b(2000, 64, 2001, pb.t.bO, 0);
        w.b(2000, 65, 2001, pb.ap.bO, 0);
        bore.J_();
        assertEquals(pb.t.bO, w.a(2000, 64, 2001));
        bore.a(0, new aan(new ItemBoreHeadIron(7900)));
        bore.J_();
        assertEquals(0, w.a(2000, 64, 2001));
        assertEquals(pb.ap.bO, w.a(2000, 65, 2001));
        assertEquals(0, bore.t, 0);
        assertTrue(bore.k_(0).i() > 0);
        EntityCartTNT tnt = new EntityCartTNT(w, 3000, 64, 3000);
        w.a(tnt);
        tnt.setFuse(2);
        tnt.J_();
        tnt.J_();
        assertTrue(w.explosions.isEmpty());
        tnt.setPrimed(true);
        tnt.J_();
        tnt.J_();
        assertEquals(1, w.explosions.size());
    }
}
