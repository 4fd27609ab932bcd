/*
 * Places each track kind with its item as a player would, then calls BlockTrack's hooks directly.
 * The tests cover boosting, power spread, reversal, drops, gates and the effect of each kind.
 * Every test gets a fresh je and yw from the @Before method; TestHost.start starts the mod only
 * the first time. Power comes from a coordinate added to world.powered followed by trackBlock.a at
 * the track. pass sets a cart over a track with a given t and calls onMinecartPass. Tests that
 * place several tracks along x space them two apart.
 */
package railcraft.common.rails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import railcraft.TestHost;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartTNT;

import unnamed.aan;
import unnamed.ady;
import unnamed.ama;
import unnamed.je;
import unnamed.pb;
import unnamed.yw;
import unnamed.yy;

/** Tracks placed by ItemRail as a player does, run through BlockTrack. */
public class TracksTest {

    BlockTrack trackBlock;
    je world;
    yw player;

    @Before
    public void startHost() throws Exception {
        TestHost.start();
        trackBlock = (BlockTrack) RailcraftBlocks.getBlockTrack();
        world = new je();
        player = new yw(world);
    }

    /**
     * Puts id 1 at height 0, sets the player's yaw field u and uses the item on that block's side
     * 1. The track and its TileRail therefore end up at height 1.
     */
    TileRail placeTrack(int x, int z, EnumTrack type, float yaw) {
        world.g(x, 0, z, 1);
        aan item = type.getItem();
        player.u = yaw;
        assertTrue(item.a().a(item, player, world, x, 0, z, 1));
        return (TileRail) world.b(x, 1, z);
    }

    /**
     * Shorthand for a track at z 0 with yaw 0.
     */
    TileRail placeTrack(int x, EnumTrack type) {
        return placeTrack(x, 0, type, 0);
    }

    /**
     * Adds (x, 1, 0) to world.powered, then calls trackBlock.a there. The tests expect a track's
     * power to change only after that call.
     */
    void power(int x) {
        world.powered.add(Arrays.asList(x, 1, 0));
        trackBlock.a(world, x, 1, 0, 0);
    }

    /**
     * Places the cart at x + 0.5 and height 1.35 over the track and sets cart.t before the pass
     * hook, then returns the same cart.
     */
    ama pass(int x, ama cart, double motionZ) {
        cart.d(x + .5, 1.35, .5);
        cart.t = motionZ;
        trackBlock.onMinecartPass(world, cart, x, 1, 0);
        return cart;
    }

    @Test
    public void poweredBoosterSpeedsPassingCart() {
        placeTrack(0, EnumTrack.SPEED_BOOST);
        power(0);
        ama cart = new ama(world, .5, 1, .5);
        // Starting from t = 0.1, the expected value after one world.h is 0.16 * 0.96 = 0.1536.
        cart.t = .1;
        world.a(cart);
        world.h();
        assertEquals(.16 * .96, cart.t, 1e-9);
    }

    @Test
    public void powerRunsAlongOneKindUpToLimit() {
        placeTrack(0, EnumTrack.SPEED_BOOST);
        power(0);
        TileRail[] boosters = new TileRail[10];
        // Boosters sit at z 1 to 9 behind the powered one at z 0. Those at z 1 to 8 become powered
        // and z 9 does not, so power reaches 8 tracks past the source. The slow booster at z -1
        // stays unpowered, and boosters[0] is left null.
        for (int z = 1; z < 10; z++)
            boosters[z] = placeTrack(0, z, EnumTrack.SPEED_BOOST, 0);
        TileRail otherKind = placeTrack(0, -1, EnumTrack.SLOW_BOOSTER, 0);
        for (int z = 1; z < 10; z++)
            assertEquals("z" + z, z < 9, boosters[z].isPowered());
        assertFalse(otherKind.isPowered());
        // Clearing world.powered and calling trackBlock.a at the source unpowers all eight.
        world.powered.clear();
        trackBlock.a(world, 0, 1, 0, 0);
        for (int z = 1; z < 9; z++)
            assertFalse("z" + z, boosters[z].isPowered());
    }

    @Test
    public void placingReversesByYaw() {
        // One-way tracks are reversed for yaw 0 and 90 but not for 180 and 270; a speed track is
        // not reversed at yaw 0.
        assertTrue(placeTrack(0, 0, EnumTrack.ONEWAY, 0).isReversed());
        assertTrue(placeTrack(2, 0, EnumTrack.ONEWAY, 90).isReversed());
        assertFalse(placeTrack(4, 0, EnumTrack.ONEWAY, 180).isReversed());
        assertFalse(placeTrack(6, 0, EnumTrack.ONEWAY, 270).isReversed());
        assertFalse(placeTrack(8, 0, EnumTrack.SPEED, 0).isReversed());
    }

    @Test
    public void dropsGiveTheTracksOwnItem() {
        placeTrack(0, EnumTrack.HOLDING);
        // Removal by the player leaves id 0 and one dropped item. The item's id is the track block
        // and its damage the HOLDING id.
        assertTrue(trackBlock.removeBlockByPlayer(world, player, 0, 1, 0));
        assertEquals(0, world.a(0, 1, 0));
        aan drop = ((yy) world.b.get(0)).a;
        assertEquals(trackBlock.bO, drop.c);
        assertEquals(EnumTrack.HOLDING.getId(), drop.i());
        // With player.aT.d true the second removal adds no drop, so world.b keeps size 1.
        player.aT.d = true;
        placeTrack(2, EnumTrack.SPEED);
        trackBlock.removeBlockByPlayer(world, player, 2, 1, 0);
        assertEquals(1, world.b.size());
        // Asked at an empty position with meta 0, getBlockDropped returns pb.aG first.
        assertEquals(pb.aG.bO, ((aan) trackBlock.getBlockDropped(world, 9, 9, 9, 0, 0).get(0)).c);
    }

    @Test
    public void trackLosingItsSupportDropsItsOwnItem() {
        placeTrack(0, EnumTrack.BOARDING);
        // Clearing the block under the track with world.g removes the track and its tile and drops
        // the BOARDING item.
        world.g(0, 0, 0, 0);
        assertEquals(0, world.a(0, 1, 0));
        assertNull(world.b(0, 1, 0));
        assertEquals(EnumTrack.BOARDING.getId(), ((yy) world.b.get(0)).a.i());
    }

    @Test
    public void gatedBoxesOpenWhenPowered() {
        placeTrack(0, EnumTrack.GATED);
        // Unpowered, box c has e 2.5, box d has e 2, and a cart passing at t 0.2 ends with t 0.
        // Powered, c is null, d's e is 1.125 and the cart keeps 0.2.
        assertEquals(2.5, trackBlock.c(world, 0, 1, 0).e, 1e-9);
        assertEquals(2, trackBlock.d(world, 0, 1, 0).e, 1e-9);
        assertEquals(0, pass(0, new ama(world), .2).t, 0);
        power(0);
        assertNull(trackBlock.c(world, 0, 1, 0));
        assertEquals(1.125, trackBlock.d(world, 0, 1, 0).e, 1e-9);
        assertEquals(.2, pass(0, new ama(world), .2).t, 0);
        // The gated one-way track at x 2 has no power entry, and it turns a t of -0.2 into 0.2.
        placeTrack(2, EnumTrack.GATED_ONEWAY);
        assertEquals(.2, pass(2, new ama(world), -.2).t, 0);
    }

    @Test
    public void eachKindDoesItsOneThing() {
        placeTrack(0, EnumTrack.HOLDING);
        // Holding sets t to 0. Once powered, passing the same cart at 0 gives back the 0.2 it had.
        ama cart = pass(0, new ama(world), .2);
        assertEquals(0, cart.t, 0);
        power(0);
        assertEquals(.2, pass(0, cart, 0).t, 0);
        placeTrack(2, EnumTrack.ONEWAY);
        assertEquals(.2, pass(2, new ama(world), -.2).t, 0);
        placeTrack(4, EnumTrack.DISEMBARK);
        // The rider link runs both ways, through cart.i and player.j. Disembark leaves it while
        // unpowered and clears both sides once powered.
        cart = new ama(world);
        cart.i = player;
        player.j = cart;
        pass(4, cart, 0);
        assertSame(player, cart.i);
        power(4);
        pass(4, cart, 0);
        assertNull(cart.i);
        assertNull(player.j);
        placeTrack(6, EnumTrack.LAUNCHER);
        power(6);
        // A powered launcher sets s to 0.5, and a powered priming track primes a TNT cart. A speed
        // track reports a max speed of 0.6, and an unpowered slow booster halves t from 0.1 to
        // 0.05.
        assertEquals(.5, pass(6, new ama(world), 0).s, 1e-9);
        placeTrack(8, EnumTrack.PRIMING);
        power(8);
        EntityCartTNT tntCart = new EntityCartTNT(world);
        pass(8, tntCart, 0);
        assertTrue(tntCart.isPrimed());
        placeTrack(10, EnumTrack.SPEED);
        assertEquals(.6f, trackBlock.getRailMaxSpeed(world, cart, 10, 1, 0), 0);
        placeTrack(12, EnumTrack.SLOW_BOOSTER);
        assertEquals(.05, pass(12, new ama(world), .1).t, 1e-9);
    }

    @Test
    public void holdingTrackKeepsHeldMotionThroughSaveAndLoad() {
        // The held 0.2 is written by b and read by a into a new HOLDING tile, which is put back at
        // (0, 1, 0). That tile releases 0.2 once powered.
        TileRail saved = placeTrack(0, EnumTrack.HOLDING);
        pass(0, new ama(world), .2);
        ady data = new ady();
        saved.b(data);
        TileRail loaded = EnumTrack.HOLDING.getBlockEntity();
        loaded.a(data);
        world.a(0, 1, 0, loaded);
        power(0);
        assertEquals(.2, pass(0, new ama(world), 0).t, 0);
    }

    @Test
    public void elevatorCarriesCartUpWhenPowered() {
        pb elevator = RailcraftBlocks.getBlockRailElevator();
        // Three elevator blocks stand at heights 1 to 3. With none powered, a on the middle block
        // sets the cart's s to -0.2; power at the top block, not the cart's own block, makes it
        // 0.2.
        for (int y = 1; y < 4; y++)
            world.g(0, y, 0, elevator.bO);
        ama cart = new ama(world);
        elevator.a(world, 0, 2, 0, cart);
        assertEquals(-.2, cart.s, 0);
        world.powered.add(Arrays.asList(0, 3, 0));
        elevator.a(world, 0, 2, 0, cart);
        assertEquals(.2, cart.s, 0);
    }
}
