/*
 * Drives each detector kind through a block placed with its meta at (0, 1, 0) in a fresh je, then
 * reports whether the tile is powered with carts beside it. placeDetector replaces the world
 * field, so each detector stands alone and the helpers act on the latest world. detects adds the
 * carts, calls world.h and reads powered. It then removes the carts and calls world.h again, so
 * the next call starts with no cart present. The filter, packet and NBT tests work on the tile's
 * inventory and fields directly.
 */
package railcraft.common.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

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

/** Detectors through BlockDetector, their tiles ticked by the world. */
public class DetectorsTest {

    /**
     * Set once for the class; world is not static and is replaced by every placeDetector call.
     */
    static pb detectorBlock;
    je world;

    @BeforeClass
    public static void startHost() throws Exception {
        TestHost.start();
        detectorBlock = RailcraftBlocks.getBlockDetector();
    }

    /**
     * The tile at the placed position is cast to TileDetector; callers cast further to the
     * subclass they expect for that meta.
     */
    TileDetector placeDetector(int meta) {
        world = new je();
        world.b(0, 1, 0, detectorBlock.bO, meta);
        return (TileDetector) world.b(0, 1, 0);
    }

    boolean detects(TileDetector detector, ama... carts) {
        for (ama cart : carts) {
            // G is reset because carts are reused after A(). Each cart goes at x 1.5, the block
            // east of the detector, and z 0.5.
            cart.G = false;
            cart.d(1.5, 1.35, .5);
            world.a(cart);
        }
        world.h();
        boolean powered = detector.powered;
        // Calling A and then world.h again clears the carts, so a later detects call on the same
        // detector starts unpowered.
        for (ama cart : carts) {
            cart.A();
        }
        world.h();
        return powered;
    }

    /**
     * The matching cart alone powers the detector and the other cart alone does not. Both together
     * also power it, so the extra non-matching cart does not hide a match.
     */
    void assertDetectsOnly(int meta, ama matching, ama other) {
        TileDetector detector = placeDetector(meta);
        assertTrue("" + meta, detects(detector, matching));
        assertFalse("" + meta, detects(detector, other));
        assertTrue("" + meta, detects(detector, other, matching));
    }

    /**
     * Carts are built with a null world and a type; detects later positions them with d and adds
     * them with world.a.
     */
    ama cart(int type) {
        return new ama(null, 0, 0, 0, type);
    }

    /**
     * The rider goes in the cart's field i.
     */
    ama cartRiddenBy(nn rider) {
        ama cart = cart(0);
        cart.i = rider;
        return cart;
    }

    /**
     * The age goes in field a; meta 8 below detects a cart ridden at age 0 but not at age -1.
     */
    bc animal(int age) {
        bc animal = new bc(null);
        animal.a = age;
        return animal;
    }

    /**
     * Fills with commit true, so the cart holds quantity of liquidId.
     */
    ama tankCart(int liquidId, int quantity) {
        EntityCartTank cart = new EntityCartTank(null);
        cart.fill(null, quantity, liquidId, true);
        return cart;
    }

    @Test
    public void detectorPowersFacingSideWhileCartBeside() {
        // After placeDetector(1), the block's a call with a new yw places it as a player would. A
        // cart at x 1.5 then makes world.x true at (0, 1, -1) but not at (0, 1, 1), and false
        // again once the cart is gone.
        placeDetector(1);
        detectorBlock.a(world, 0, 1, 0, new yw(world));
        ama cart = cart(0);
        cart.d(1.5, 1.35, .5);
        world.a(cart);
        world.h();
        assertTrue(world.x(0, 1, -1));
        assertFalse(world.x(0, 1, 1));
        cart.A();
        world.h();
        assertFalse(world.x(0, 1, -1));
    }

    @Test
    public void eachTypeMatchesItsCarts() {
        // The message in each assertion is the meta, so a failure names the detector kind.
        assertDetectsOnly(0, cart(1), cart(0));
        // Meta 1 also powers for cart(2), the type that meta 4 matches below.
        assertTrue(detects(placeDetector(1), cart(2)));
        assertDetectsOnly(2, cart(0), cartRiddenBy(animal(0)));
        assertDetectsOnly(3, cartRiddenBy(new xf(null)), cartRiddenBy(new yw(null)));
        assertDetectsOnly(4, cart(2), cart(0));
        assertDetectsOnly(5, cartRiddenBy(new yw(null)), cartRiddenBy(new xf(null)));
        assertDetectsOnly(6, new EntityCartTNT(null), cart(0));
        assertDetectsOnly(7, cartRiddenBy(new fq(null)), cartRiddenBy(animal(0)));
        assertDetectsOnly(8, cartRiddenBy(animal(0)), cartRiddenBy(animal(-1)));
        assertDetectsOnly(11, new EntityCartEnergy(null), cart(0));
        // The meta 7 detector rejects an animal(0) rider above, but accepts one after
        // setAnimal(1).
        TileDetectorAnimal animalDetector = (TileDetectorAnimal) placeDetector(7);
        animalDetector.setAnimal(1);
        assertTrue(detects(animalDetector, cartRiddenBy(animal(0))));
        // The filter is yr.m in slot 0. A cart holding yr.m in its slot 3 matches; one holding
        // yr.n does not.
        TileDetectorAdvanced advancedDetector = (TileDetectorAdvanced) placeDetector(9);
        advancedDetector.a(0, new aan(yr.m));
        ama coalCart = cart(1);
        ama diamondCart = cart(1);
        coalCart.a(3, new aan(yr.m));
        diamondCart.a(3, new aan(yr.n));
        assertTrue(detects(advancedDetector, coalCart));
        assertFalse(detects(advancedDetector, diamondCart));
        // With train size 2 a lone cart does not power the detector. A lead cart linked through
        // LinkageManager to a second cart does, although only the lead is placed beside it.
        TileDetectorTrain trainDetector = (TileDetectorTrain) placeDetector(12);
        trainDetector.setTrainSize((short) 2);
        ama leadCart = cart(0);
        assertFalse(detects(trainDetector, cart(0)));
        LinkageManager.getInstance().createLink(leadCart, cart(0));
        assertTrue(detects(trainDetector, leadCart));
    }

    @Test
    public void advancedDetectorTakesOnlyTheAmountAskedFromItsFilter() {
        TileDetectorAdvanced detector = (TileDetectorAdvanced) placeDetector(9);
        // Taking 1 of 10 leaves 9; asking for 64 returns the 9 held and leaves the slot null.
        detector.a(0, new aan(yr.m, 10));
        assertEquals(1, detector.a(0, 1).a);
        assertEquals(9, detector.k_(0).a);
        assertEquals(9, detector.a(0, 64).a);
        assertNull(detector.k_(0));
    }

    @Test
    public void advancedDetectorSendsItsFilterInPacketData() throws Exception {
        TileDetectorAdvanced sender = (TileDetectorAdvanced) placeDetector(9);
        // The sender holds three yr.m with damage 1 in slot 4. The receiver's slot 0 stack is gone
        // after reading, so reading replaces the whole filter rather than merging into it.
        sender.a(4, new aan(yr.m, 3, 1));
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        sender.writePacketData(new DataOutputStream(packet));
        TileDetectorAdvanced receiver = (TileDetectorAdvanced) placeDetector(9);
        receiver.a(0, new aan(yr.n));
        receiver.readPacketData(new DataInputStream(new ByteArrayInputStream(packet.toByteArray())));
        assertNull(receiver.k_(0));
        assertEquals(3, receiver.k_(4).a);
        assertTrue(receiver.k_(4).a(sender.k_(4)));
    }

    @Test
    public void tankFilterByBucket() {
        // With no filter, any tank cart with liquid powers the detector and cart(1) does not. A
        // yr.aw filter matches an empty tank, and a yr.ax filter matches liquid 9 but not 11.
        TileDetectorTank detector = (TileDetectorTank) placeDetector(10);
        assertTrue(detects(detector, tankCart(9, 1000)));
        assertFalse(detects(detector, cart(1)));
        detector.a(0, new aan(yr.aw));
        assertTrue(detects(detector, tankCart(0, 0)));
        assertFalse(detects(detector, tankCart(9, 1000)));
        detector.a(0, new aan(yr.ax));
        assertTrue(detects(detector, tankCart(9, 1000)));
        assertFalse(detects(detector, tankCart(11, 1000)));
    }

    @Test
    public void nbtKeepsDirectionAndPower() {
        // After b on the placed tile and a on a fresh TileDetector, both direction 4 and powered
        // true come back.
        TileDetector detector = placeDetector(0);
        detector.direction = 4;
        detector.powered = true;
        ady data = new ady();
        detector.b(data);
        TileDetector loaded = new TileDetector();
        loaded.a(data);
        assertEquals(4, loaded.direction);
        assertTrue(loaded.powered);
    }
}
