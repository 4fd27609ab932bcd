/*
 * Checks cart behaviour against the mod started once through TestHost. It covers chunk keeping by
 * the world anchor and the anchor cart, the crafting hook that hands a stack back, crowbar
 * turning, wear and linking, train membership, cart screens, tank liquid bookkeeping, break drops,
 * and the bore and TNT carts. The world and player are shared statics filled in startHost, so
 * every test works in one world. Tests place things at far apart coordinates (1000, -2000, 2000,
 * 3000) so their chunks and blocks do not meet.
 */
package railcraft.common.carts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import forge.Configuration;
import forge.ForgeHooks;
import forge.MinecraftForge;
import forge.Property;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.TestHost;
import railcraft.common.ChunkManager;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftToolItems;
import railcraft.common.cube.EnumCube;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.gui.GuiWorkCart;

import unnamed.aan;
import unnamed.abu;
import unnamed.ady;
import unnamed.ahn;
import unnamed.ama;
import unnamed.dd;
import unnamed.je;
import unnamed.nn;
import unnamed.pb;
import unnamed.sj;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;
import unnamed.yy;

/** Chunk anchors, crafting handler, crowbar, chest/work/tank/anchor carts. */
public class CartsTest {

    /**
     * Shared by all tests and set once in startHost; TestHost.start only starts the mod while
     * TestHost.dir is still null.
     */
    private static je world;
    private static yw player;

    @BeforeClass
    public static void startHost() throws Exception {
        TestHost.start();
        world = TestHost.world();
        player = TestHost.player();
    }

    /**
     * Collects the chunks the Forge hook reports as active into a fresh set, so each call reflects
     * only the current state.
     */
    private static Set activeChunks() {
        Set chunks = new HashSet();
        ForgeHooks.addActiveChunks(world, chunks);
        return chunks;
    }

    /**
     * Asks the Forge hook about the chunk object that world.d returns for these chunk coordinates.
     */
    private static boolean canUnloadChunk(int chunkX, int chunkZ) {
        return ForgeHooks.canUnloadChunk(world.d(chunkX, chunkZ));
    }

    @Test
    public void worldAnchorKeepsChunksAndReRegistersEvery600Ticks() {
        // The anchor at block 1000 sits in chunk 62 on both axes (1000 / 16 = 62.5, rounded down).
        // The assertions therefore expect chunks 61 to 63 to be kept, and chunk 64, two away, to
        // be free to unload.
        int cubeId = RailcraftBlocks.getBlockCube().bO;
        world.b(1000, 64, 1000, cubeId, EnumCube.WORLD_ANCHOR.getId());
        assertFalse(canUnloadChunk(62, 62));
        assertFalse(canUnloadChunk(63, 61));
        assertTrue(canUnloadChunk(64, 62));
        assertTrue(activeChunks().contains(new sj(61, 63)));
        // Once the anchor is unregistered by hand its chunk can unload, and only the repeated
        // world.h calls below bring the keeping back.
        ChunkManager.getInstance().unregisterAnchor(world, 1000, 64, 1000);
        assertTrue(canUnloadChunk(62, 62));
        // The 600 calls match the period in the test name. Afterwards the anchor is expected to
        // have re-registered and to have scheduled itself again at world.time + 600.
        for (int i = 0; i < 600; i++) {
            world.h();
        }
        assertFalse(canUnloadChunk(62, 62));
        assertTrue(world.scheduled.contains(Arrays.asList(1000, 64, 1000, cubeId, world.time + 600)));
        // A world.g call with id 0 at the anchor's own position ends the keeping: the chunk can
        // unload and leaves the active set.
        world.g(1000, 64, 1000, 0);
        assertTrue(canUnloadChunk(62, 62));
        assertFalse(activeChunks().contains(new sj(62, 62)));
    }

    @Test
    public void anchorCartKeepsChunksUntilDead() {
        // -2000 / 16 is exactly -125, so the cart's chunk is -125 and the kept chunks asserted
        // below are its neighbours at -126 and -124.
        EntityCartAnchor anchorCart = new EntityCartAnchor(world, -2000, 64, -2000);
        world.a(anchorCart);
        // The cart only counts as updatable after one world.h call following world.a. A plain cart
        // at z -1900, outside the kept area, does not count.
        assertFalse(ForgeHooks.canUpdateEntity(anchorCart));
        world.h();
        assertTrue(ForgeHooks.canUpdateEntity(anchorCart));
        assertFalse(ForgeHooks.canUpdateEntity(new ama(world, -2000, 64, -1900)));
        assertFalse(canUnloadChunk(-126, -124));
        assertTrue(activeChunks().contains(new sj(-124, -126)));
        // Calling A on the cart releases its chunks, so chunk -125 can unload and leaves the
        // active set.
        anchorCart.A();
        assertTrue(canUnloadChunk(-125, -125));
        assertFalse(activeChunks().contains(new sj(-125, -125)));
    }

    /**
     * Fills a 3 by 3 grid from index 4, the middle of nine slots, onward. It then runs the
     * crafting-taken hook as if the player had taken a stack and returns whatever the hook left in
     * slot 0. The anonymous container's b accepts any player.
     */
    private static aan takeFromCraftingTable(aan... stacksFromCenter) {
        ahn grid = new ahn(new dd() {
            public boolean b(yw anyPlayer) {
                return true;
            }
        }, 3, 3);
        for (int i = 0; i < stacksFromCenter.length; i++) {
            grid.a(4 + i, stacksFromCenter[i]);
        }
        ForgeHooks.onTakenFromCrafting(player, new aan(pb.au), grid);
        return grid.k_(0);
    }

    /**
     * Reads the stack a slot shows by asking its inventory a for index b.
     */
    static aan stackIn(abu slot) {
        return slot.a.k_(slot.b);
    }

    @Test
    public void craftingPutsMinecartBackOnlyForOneSpecialCart() {
        // A lone chest cart item gives back a stack of id yr.az.bQ with size 2. A plain yr.az
        // item, or the chest cart with a second stack in the grid, gives nothing back.
        aan minecarts = takeFromCraftingTable(EnumCart.CHEST.getItem());
        assertEquals(yr.az.bQ, minecarts.c);
        assertEquals(2, minecarts.a);
        assertNull(takeFromCraftingTable(new aan(yr.az)));
        assertNull(takeFromCraftingTable(EnumCart.CHEST.getItem(), new aan(pb.au)));
        // The work cart's container numbers its slots so that 40 is the grid centre, 45 the result
        // and 36 the slot that receives the returned stack.
        EntityCartWork workCart = new EntityCartWork(world, 0, 0, 0);
        ContainerWorkCart container = new ContainerWorkCart(player.ap, workCart);
        abu resultSlot = (abu) container.e.get(45);
        abu gridCenter = (abu) container.e.get(40);
        gridCenter.a.a(gridCenter.b, EnumCart.ANCHOR.getItem());
        assertEquals(RailcraftBlocks.getBlockCube().bO, stackIn(resultSlot).c);
        // The result slot refuses items put into it. Taking its stack empties the grid centre and
        // puts one yr.az.bQ stack of size 1 in slot 36.
        assertFalse(resultSlot.a(new aan(pb.au)));
        resultSlot.b(stackIn(resultSlot));
        assertNull(stackIn(gridCenter));
        assertEquals(yr.az.bQ, stackIn((abu) container.e.get(36)).c);
        assertEquals(1, stackIn((abu) container.e.get(36)).a);
        // The container stays usable for the player only while its cart lives; after A on the
        // cart, b returns false.
        assertTrue(container.b(player));
        workCart.A();
        assertFalse(container.b(player));
    }

    @Test
    public void crowbarTurnsEnergyLoaderAndWears() {
        // Two uses on side 2 turn the loader's facing to 2 and then to 3, each adding 1 to the
        // crowbar's i(). After world.q at the loader's position the use returns false and i()
        // stays at 2, so a failed use adds no wear.
        aan crowbar = RailcraftToolItems.getCrowbar();
        TileEnergyLoader loader = new TileEnergyLoader();
        world.a(5, 5, 5, loader);
        assertTrue(crowbar.a().onItemUseFirst(crowbar, player, world, 5, 5, 5, 2));
        assertEquals(2, loader.getFacing());
        assertEquals(1, crowbar.i());
        crowbar.a().onItemUseFirst(crowbar, player, world, 5, 5, 5, 2);
        assertEquals(3, loader.getFacing());
        world.q(5, 5, 5);
        assertFalse(crowbar.a().onItemUseFirst(crowbar, player, world, 5, 5, 5, 2));
        assertEquals(2, crowbar.i());
    }

    /**
     * Always passes false as the hook's last argument; the single call with true in
     * crowbarLinksUnlinksAndFails adds no chat line.
     */
    private static boolean hitWithCrowbar(nn entity) {
        return ForgeHooks.onEntityInteract(player, entity, false);
    }

    @Test
    public void crowbarLinksUnlinksAndFails() {
        // Puts the crowbar at index 0 of player.ap.a and sets player.ap.c to 0. The chat log is
        // cleared so the final list holds only this test's messages.
        player.ap.a[0] = RailcraftToolItems.getCrowbar();
        player.ap.c = 0;
        ama firstCart = new ama(world, 0, 64, 0);
        ama secondCart = new ama(world, 2, 64, 0);
        player.chat.clear();
        // The call with true returns true but adds nothing to chat. The six messages asserted
        // below match the six false-flag hits in pairs: start then create, start then break, start
        // then fail.
        assertTrue(ForgeHooks.onEntityInteract(player, firstCart, true));
        assertTrue(hitWithCrowbar(firstCart));
        // Hitting the second cart returns false even though the next assertion finds the link
        // made.
        assertFalse(hitWithCrowbar(secondCart));
        assertTrue(LinkageManager.getInstance().areLinked(firstCart, secondCart));
        hitWithCrowbar(firstCart);
        hitWithCrowbar(secondCart);
        assertFalse(LinkageManager.getInstance().areLinked(secondCart, firstCart));
        hitWithCrowbar(firstCart);
        // A third cart 40 blocks along x from the first gets "Link Failed" instead of a link.
        hitWithCrowbar(new ama(world, 40, 64, 0));
        assertEquals(Arrays.asList("Link Started", "Link Created", "Link Started", "Link Broken", "Link Started",
                "Link Failed"), player.chat);
        assertEquals(2, player.av().i());
    }

    @Test
    public void deadCartLeavesItsTrain() {
        ama frontCart = new ama(world, 0, 64, 0);
        ama backCart = new ama(world, 2, 64, 0);
        // createLink joins the two carts into a train of size 2. Calling A on the back cart
        // shrinks the front cart's train to 1 and removes the link.
        assertTrue(LinkageManager.getInstance().createLink(frontCart, backCart));
        assertEquals(2, LinkageManager.getInstance().getTrain(frontCart).size());
        backCart.A();
        assertEquals(1, LinkageManager.getInstance().getTrain(frontCart).size());
        assertFalse(LinkageManager.getInstance().areLinked(frontCart, backCart));
    }

    @Test
    public void chestAndWorkCartsOpenTheirScreens() {
        // c(player) returns true and leaves the cart itself in player.gui; the cart's a() gives
        // 27.
        EntityCartChest chestCart = new EntityCartChest(world, 0, 64, 0);
        assertTrue(chestCart.c(player));
        assertSame(chestCart, player.gui);
        assertEquals(27, chestCart.a());
        // The work cart is added with world.a before c, and its screen is a GuiWorkCart rather
        // than the cart.
        EntityCartWork workCart = new EntityCartWork(world, 0, 64, 0);
        world.a(workCart);
        assertTrue(workCart.c(player));
        assertTrue(player.gui instanceof GuiWorkCart);
    }

    private static void assertLiquid(EntityCartTank tankCart, int liquidId, int quantity) {
        assertEquals(liquidId, tankCart.getLiquidId());
        assertEquals(quantity, tankCart.getLiquidQuantity());
    }

    @Test
    public void tankCartFillsEmptiesAndKeepsLiquid() throws Exception {
        // fill takes an amount, a liquid id and a commit flag; with false it reports what would
        // move without changing contents, as the unchanged 15000 after the 5000 probe shows.
        // Worked through: capacity 16000 takes 15000 of liquid 8, refuses liquid 9 while 8 is
        // held, has 1000 room left, then is full.
        EntityCartTank tankCart = new EntityCartTank(world, 0, 64, 0);
        assertEquals(16000, tankCart.getCapacity());
        assertEquals(15000, tankCart.fill(null, 15000, 8, true));
        assertEquals(0, tankCart.fill(null, 100, 9, true));
        assertEquals(1000, tankCart.fill(null, 5000, 8, false));
        assertLiquid(tankCart, 8, 15000);
        assertEquals(1000, tankCart.fill(null, 5000, 8, true));
        assertEquals(0, tankCart.fill(null, 5, 8, true));
        // Emptying 6000 leaves 10000, so asking 20000 without commit returns only the 10000 held.
        assertEquals(6000, tankCart.empty(6000, true));
        assertEquals(10000, tankCart.empty(20000, false));
        // Both NBT (d then e) and spawn data carry liquid 8 at 10000 into a fresh cart.
        ady nbt = new ady();
        tankCart.d(nbt);
        EntityCartTank loadedCart = new EntityCartTank(world);
        loadedCart.e(nbt);
        assertLiquid(loadedCart, 8, 10000);
        ByteArrayOutputStream spawnData = new ByteArrayOutputStream();
        tankCart.writeSpawnData(new DataOutputStream(spawnData));
        loadedCart = new EntityCartTank(world);
        loadedCart.readSpawnData(new DataInputStream(new ByteArrayInputStream(spawnData.toByteArray())));
        assertLiquid(loadedCart, 8, 10000);
        // Once emptied to 0, the tank accepts the liquid 9 it refused earlier.
        assertEquals(10000, tankCart.empty(20000, true));
        assertEquals(100, tankCart.fill(null, 100, 9, true));
        assertLiquid(tankCart, 9, 100);
    }

    /** Hits the cart till it breaks; returns "id:damage " of each item in its world. */
    private static String dropsWhenBroken(ama cart) {
        // A hit of 4 leaves G false and a further hit of 1 sets it. Each cart is built on its own
        // new xd, so cart.k.b holds only that cart's drops.
        cart.a(null, 4);
        assertFalse(cart.G);
        cart.a(null, 1);
        assertTrue(cart.G);
        // Builds "id:damage " entries in the order the items appear in cart.k.b.
        String drops = "";
        for (Object entity : cart.k.b) {
            aan stack = ((yy) entity).a;
            drops += stack.c + ":" + stack.i() + " ";
        }
        return drops;
    }

    @Test
    public void dropsFollowBreakOnDrop() throws Exception {
        // By default each cart drops one stack: its own cart item with damage 0. The bore's item
        // comes from MinecraftForge.getItemForCart.
        int cubeId = RailcraftBlocks.getBlockCube().bO;
        assertEquals(EnumCart.CHEST.getItem().c + ":0 ", dropsWhenBroken(new EntityCartChest(new xd())));
        assertEquals(EnumCart.ANCHOR.getItem().c + ":0 ", dropsWhenBroken(new EntityCartAnchor(new xd())));
        aan boreItem = MinecraftForge.getItemForCart(EntityTunnelBore.class);
        assertEquals(boreItem.c + ":0 ", dropsWhenBroken(new EntityTunnelBore(new xd())));
        // Reaches RailcraftConfig's static config field by reflection and sets carts.break.on.drop
        // in its general category to "true". The value stays set for later tests in the same JVM.
        Field config = RailcraftConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        Map general = (Map) ((Configuration) config.get(null)).categories.get("general");
        ((Property) general.get("carts.break.on.drop")).value = "true";
        // With the option on, each cart drops two stacks. The first is id 328 for all three; the
        // second differs per cart, and the anchor's is the cube block id.
        assertEquals("328:0 54:0 ", dropsWhenBroken(new EntityCartChest(new xd())));
        assertEquals("328:0 " + cubeId + ":0 ", dropsWhenBroken(new EntityCartAnchor(new xd())));
        assertEquals("328:0 61:0 ", dropsWhenBroken(new EntityTunnelBore(new xd())));
    }

    @Test
    public void boreMinesAheadOnlyWithHeadAndTntExplodesWhenFuseRunsOut() {
        // The bore at x 2000.5 faces blocks at z 2001: one at height 64 in its path and one at 65
        // above it.
        EntityTunnelBore bore = new EntityTunnelBore(world, 2000.5, 64, 2000.5);
        world.a(bore);
        world.b(2000, 64, 2001, pb.t.bO, 0);
        world.b(2000, 65, 2001, pb.ap.bO, 0);
        // With no head in slot 0, J_ leaves the block ahead in place.
        bore.J_();
        assertEquals(pb.t.bO, world.a(2000, 64, 2001));
        // With an ItemBoreHeadIron in slot 0, one J_ clears the block at height 64 but not the one
        // above it. It also leaves bore.t at 0 and raises the head's i() above 0.
        bore.a(0, new aan(new ItemBoreHeadIron(7900)));
        bore.J_();
        assertEquals(0, world.a(2000, 64, 2001));
        assertEquals(pb.ap.bO, world.a(2000, 65, 2001));
        assertEquals(0, bore.t, 0);
        assertTrue(bore.k_(0).i() > 0);
        EntityCartTNT tntCart = new EntityCartTNT(world, 3000, 64, 3000);
        world.a(tntCart);
        // With fuse 2, two J_ calls give no explosion while the cart is unprimed. Once
        // setPrimed(true) is called, two more calls give exactly one explosion.
        tntCart.setFuse(2);
        tntCart.J_();
        tntCart.J_();
        assertTrue(world.explosions.isEmpty());
        tntCart.setPrimed(true);
        tntCart.J_();
        tntCart.J_();
        assertEquals(1, world.explosions.size());
    }
}
