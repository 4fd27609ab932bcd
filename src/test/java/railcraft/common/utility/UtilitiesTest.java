/*
 * Integration tests that drive Railcraft utility tiles in one shared world. start boots TestHost
 * once and registers three item names. place puts a utility block at (x, 64, 0) and returns its
 * tile, spawn sets an entity at a block centre, and tick advances the world a given number of
 * times. Each test fills slots or fields, ticks, and then passes every expected value followed by
 * every actual value to assertValues. Tests place at distinct x values, 0 to 300 in steps of 20,
 * and the unplaced static machine is shared by two rolling tests through roll.
 */
package railcraft.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import buildcraft.api.Orientations;

import ic2.api.IElectricItem;
import ic2.api.Items;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.TestHost;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftPartItems;
import railcraft.common.api.CartTools;
import railcraft.common.carts.EntityCartChest;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTank;

import unnamed.aan;
import unnamed.ab;
import unnamed.ady;
import unnamed.fq;
import unnamed.je;
import unnamed.nn;
import unnamed.pb;
import unnamed.yr;

/** Rolling machine, energy loader/unloader, factory. */
public class UtilitiesTest {

    /**
     * Set once in start and shared by every test and helper.
     */
    static je world;
    static pb utilityBlock;
    /**
     * Never placed in the world and static, so its slots keep whatever the last test left, except
     * the nine that roll rewrites.
     */
    static TileRollingMachine machine = new TileRollingMachine();
    /**
     * Orientations.Unknown, passed as the side to every addItem, extractItem and fill call here.
     */
    static Orientations anySide = Orientations.Unknown;

    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
        world = TestHost.world();
        utilityBlock = RailcraftBlocks.getBlockUtility();
        // Registers three names in the shared Items map with the same yr values (n, aM, aT) that
        // the energy tests put into loader slots; running in @BeforeClass makes this happen before
        // any test.
        Items.items.put("energyStorageUpgrade", new aan(yr.n));
        Items.items.put("lapotronCrystal", new aan(yr.aM));
        Items.items.put("overclockerUpgrade", new aan(yr.aT));
    }

    /**
     * Calls world.b with (x, 64, 0), utilityBlock's bO and the type's id, then returns the
     * three-argument world.b at that spot, cast unchecked to whatever type the caller assigns, so
     * a mismatch only shows as a ClassCastException at that assignment; with y fixed at 64,
     * spawning at y 63 or 65 targets the spot just below or above.
     */
    static <T> T place(int x, EnumUtility type) {
        world.b(x, 64, 0, utilityBlock.bO, type.getId());
        return (T) world.b(x, 64, 0);
    }

    /**
     * Calls world.h once per tick; tick(0) does nothing.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.h();
        }
    }

    /**
     * Calls d with the centre of column x (x + 0.5, z 0.5) and y raised by the entity's H, then
     * passes it to world.a; spawn(cart, 41, 64) gives d(41.5, 64 + H, 0.5).
     */
    static <T extends nn> T spawn(T entity, int x, int y) {
        entity.d(x + .5, y + entity.H, .5);
        world.a(entity);
        return entity;
    }

    /**
     * Rewrites all nine grid slots from a pattern of at least nine characters: a space gives null,
     * a digit d gives a new aan from ingredients[d].c with 2 and 0, so "0 00 00 0" fills slots 0,
     * 2, 3, 5, 6, 8 and clears 1, 4, 7; a digit past the ingredients throws
     * ArrayIndexOutOfBoundsException, and the result is read with false as extractItem's doRemove.
     */
    static aan roll(String pattern, aan... ingredients) {
        for (int i = 0; i < 9; i++) {
            machine.a(i, pattern.charAt(i) == ' ' ? null : new aan(ingredients[pattern.charAt(i) - '0'].c, 2, 0));
        }
        return machine.extractItem(false, anySide);
    }

    /**
     * Compares fields c and then a of both values; a null actual throws NullPointerException
     * instead of failing an assertion, which is why null results are checked with assertNull.
     */
    static void assertStack(aan expected, aan actual) {
        assertValues(expected.c, expected.a, actual.c, actual.a);
    }

    /** Expected values, then the actual ones. */
    static void assertValues(Object... values) {
        // Splits the arguments at half their count and compares the two lists by equals, so
        // assertValues(512, 488, x, y) checks x against 512 and y against 488; an odd count puts
        // the extra value in the second half and can never pass, and boxed types must match, since
        // Integer 4 and Short 4 are unequal.
        assertEquals(Arrays.asList(values).subList(0, values.length / 2), Arrays.asList(values).subList(values.length / 2, values.length));
    }

    /**
     * IElectricItem whose charged and empty ids are both its own bQ, with max charge 1000 and
     * transfer limit 100; energyUpgradesBatteries expects one tick to move exactly 100 into and
     * out of such items.
     */
    static class Battery extends yr implements IElectricItem {

        Battery() {
            super(31000);
        }

        public boolean canProvideEnergy() {
            return true;
        }

        public int getTier() {
            return 1;
        }

        public int getChargedItemId() {
            return bQ;
        }

        public int getEmptyItemId() {
            return bQ;
        }

        public int getMaxCharge() {
            return 1000;
        }

        public int getTransferLimit() {
            return 100;
        }
    }

    @Test
    public void rollingMachineRollsIronRail() {
        TileRollingMachine placed = place(0, EnumUtility.ROLLING_MACHINE);
        // Adds 2 after multiples of 3 and 1 otherwise, visiting 0, 2, 3, 5, 6, 8 before 9 ends the
        // loop: the same slots as roll's "0 00 00 0".
        for (int i = 0; i < 9; i += i % 3 == 0 ? 2 : 1) {
            placed.a(i, new aan(yr.o, 2));
        }
        assertStack(RailcraftPartItems.getRailStandard(8), placed.extractItem(true, anySide));
    }

    @Test
    public void rollingRecipesLeaveOne() {
        aan iron = new aan(yr.o);
        aan steel = RailcraftPartItems.getIngotSteel();
        assertStack(RailcraftPartItems.getRailStandard(16), roll("0 00 00 0", steel));
        assertStack(RailcraftPartItems.getRebar(4), roll("  0 0 0  ", iron));
        assertStack(RailcraftPartItems.getRebar(8), roll("0   0   0", steel));
        // Slot 8 is cleared here, and the test expects no result and canMakeMore false for this
        // shape.
        assertNull(roll("0 00 00  ", iron));
        assertFalse(machine.canMakeMore());
        // "012012012" puts ingredient 0 in slots 0, 3, 6, ingredient 1 in 1, 4, 7 and ingredient 2
        // in 2, 5, 8.
        assertStack(RailcraftPartItems.getRailAdvanced(8), roll("012012012", RailcraftPartItems.getRailStandard(1), new aan(yr.aC), new aan(yr.p)));
        assertTrue(machine.canMakeMore());
        // Lowering slot 0's a from 2 to 1 must turn canMakeMore false and make the two-argument
        // extractItem return null with slot 1 still at 2, while the three-argument call with true
        // still yields the rail and leaves slot 0 null.
        machine.k_(0).a = 1;
        assertFalse(machine.canMakeMore());
        assertNull(machine.extractItem(true, anySide));
        assertEquals(2, machine.k_(1).a);
        assertStack(RailcraftPartItems.getRailAdvanced(8), machine.extractItem(true, anySide, true));
        assertNull(machine.k_(0));
    }

    @Test
    public void rollingAddNbtTopUp() {
        // Slots 0, 2 and 4 get iron with 2, and the next lines change them to 5, 2 and 4.
        roll("0 0 0    ", new aan(yr.o));
        machine.k_(0).a = 5;
        machine.k_(4).a = 4;
        aan added = new aan(yr.o, 2);
        // The call with false must leave slot 2 at 2 before the call with true; && stops at the
        // first false, so a failed first call skips the second.
        assertTrue(machine.addItem(added, false, anySide) && machine.k_(2).a == 2 && machine.addItem(added, true, anySide));
        // Expects added.a to drop from 2 to 0 and slot 2 to rise from 2 to 4, with slots 0 and 4
        // unchanged at 5 and 4.
        assertValues(0, 5, 4, 4, added.a, machine.k_(0).a, machine.k_(2).a, machine.k_(4).a);
        assertFalse(machine.addItem(new aan(yr.p), true, anySide));
        // machine.b fills nbt and loaded.a reads it into a fresh tile, which must show slot 0's 5
        // and a null slot 1.
        ady nbt = new ady();
        machine.b(nbt);
        TileRollingMachine loaded = new TileRollingMachine();
        loaded.a(nbt);
        assertValues(5, null, loaded.k_(0).a, loaded.k_(1));
        // With all three filled slots at 64, another iron stack must be refused.
        machine.k_(0).a = 64;
        machine.k_(2).a = 64;
        machine.k_(4).a = 64;
        assertFalse(machine.addItem(new aan(yr.o), true, anySide));
        // A placed machine with a chest at the next x; after two ticks the test expects 2 and 1 in
        // machine slots 0 and 1, and 4 in chest slot 3, which started at 5.
        TileRollingMachine placed = place(20, EnumUtility.ROLLING_MACHINE);
        ab chest = new ab();
        world.a(21, 64, 0, chest);
        chest.a(3, new aan(yr.o, 5));
        placed.a(0, new aan(yr.o));
        placed.a(1, new aan(yr.p));
        tick(2);
        assertValues(2, 1, 4, placed.k_(0).a, placed.k_(1).a, chest.k_(3).a);
    }

    @Test
    public void energyLoaderChargesCartsAndWaits() {
        TileEnergyLoader loader = place(40, EnumUtility.ENERGY_LOADER);
        // The cart at x 41 is beside the loader; the expected 512 and 488 add back up to the 1000
        // set here.
        loader.energy = 1000;
        EntityCartEnergy cart = spawn(new EntityCartEnergy(world), 41, 64);
        tick(1);
        assertValues(512, 488, cart.getEnergy(), loader.energy);
        loader = place(60, EnumUtility.ENERGY_LOADER);
        // This cart is one above the loader; 99000 minus the expected 98900 is the 100 that takes
        // the cart from 39900 to 40000, with powered false on this tick and true on the next.
        cart = spawn(new EntityCartEnergy(world), 60, 65);
        loader.energy = 99000;
        cart.setEnergy(39900);
        tick(1);
        assertValues(98900, false, loader.energy, loader.powered);
        tick(1);
        assertTrue(loader.powered);
        // With waitTillEmpty on and 12 of yr.aT in slot 5, two ticks must give a transfer rate of
        // 5632, put all 5632 into the emptied cart and leave powered false.
        loader.setWaitTillEmpty(true);
        cart.setEnergy(0);
        loader.energy = 5632;
        loader.a(5, new aan(yr.aT, 12));
        tick(2);
        assertValues(5632, 5632, false, loader.getTransferRate(), cart.getEnergy(), loader.powered);
        TileEnergyUnloader unloader = place(80, EnumUtility.ENERGY_UNLOADER);
        // The unloader's cart is one below at y 63; the expected 188 is 700 minus 512 after the
        // first tick, and the second tick must bring the unloader to 700 with powered true.
        cart = spawn(new EntityCartEnergy(world), 80, 63);
        cart.setEnergy(700);
        unloader.setWaitTillEmpty(true);
        tick(1);
        assertValues(188, false, cart.getEnergy(), unloader.powered);
        tick(1);
        assertValues(700, true, unloader.energy, unloader.powered);
    }

    @Test
    public void energyUpgradesBatteries() {
        TileEnergyLoader loader = place(100, EnumUtility.ENERGY_LOADER);
        loader.a(2, new aan(yr.n, 3));
        loader.a(3, new aan(yr.n, 2));
        loader.a(0, new aan(yr.n, 9));
        // Expected capacity with yr.n stacks of 9, 3 and 2 in slots 0, 2 and 3.
        assertEquals(150000, loader.getCapacity());
        loader.a(4, new aan(yr.aM, 12));
        // Energy is set far above capacity, and after one tick both capacity and energy must read
        // 9150000.
        loader.energy = 20000000;
        tick(1);
        assertValues(9150000, 9150000, loader.getCapacity(), loader.energy);
        Battery battery = new Battery();
        aan full = new aan(battery);
        full.d = new ady();
        full.d.a("charge", 500);
        // Slot 0 gets a battery without the preset charge and slot 1 the one at 500; after one
        // tick the test expects 100 and 400 (500 - 100), with loader energy still at 1000.
        loader.a(0, new aan(battery));
        loader.a(1, full);
        loader.energy = 1000;
        tick(1);
        assertValues(100, 400, 1000, loader.k_(0).d.f("charge"), full.d.f("charge"), loader.energy);
    }

    @Test
    public void energyFacingNbtPackets() throws Exception {
        TileEnergyLoader loader = place(120, EnumUtility.ENERGY_LOADER);
        // A crowbar click on side 2 must set facing 2; after the repeated click, d for side 3 must
        // give 64, and wrenchCanSetFacing must refuse 3 and accept 4.
        loader.onCrowbarClick(null, world, 120, 64, 0, (byte) 2);
        assertEquals(2, loader.getFacing());
        loader.onCrowbarClick(null, world, 120, 64, 0, (byte) 2);
        assertValues(64, false, true, utilityBlock.d(world, 120, 64, 0, 3), loader.wrenchCanSetFacing(null, 3), loader.wrenchCanSetFacing(null, 4));
        loader.setFacing((short) 4);
        loader.energy = 777;
        loader.setWaitTillEmpty(true);
        // With these settings the capacity must read 120000 after both the NBT and the packet
        // round trip.
        loader.a(2, new aan(yr.n, 2));
        ady nbt = new ady();
        loader.b(nbt);
        TileEnergyLoader loaded = new TileEnergyLoader();
        loaded.a(nbt);
        assertKeptSettings(loaded);
        // The bytes written by writePacketData are read into a fresh loader, which must keep the
        // same four settings as the NBT copy.
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        loader.writePacketData(new DataOutputStream(packet));
        loaded = new TileEnergyLoader();
        loaded.readPacketData(new DataInputStream(new ByteArrayInputStream(packet.toByteArray())));
        assertKeptSettings(loaded);
    }

    static void assertKeptSettings(TileEnergyLoader loader) {
        // The cast boxes facing as an Integer, because a boxed Short 4 would not equal the
        // expected Integer 4.
        assertValues(4, 777, true, 120000, (int) loader.getFacing(), loader.energy, loader.waitTillEmpty(), loader.getCapacity());
    }

    @Test
    public void cokeOvenMakesCharcoal() {
        TileCokeOven oven = place(140, EnumUtility.COKE_OVEN);
        oven.a(0, new aan(pb.J));
        // The output must still be absent after 299 ticks and present after the 300th.
        tick(299);
        assertNull(oven.k_(1));
        tick(1);
        // After 300 ticks: input slot null, slot 1 with c equal to yr.m.bQ and i() of 1, slot 2
        // with the creosote oil's c.
        assertValues(null, yr.m.bQ, 1, RailcraftPartItems.getCreosoteOil().c, oven.k_(0), oven.k_(1).c, oven.k_(1).i(), oven.k_(2).c);
    }

    @Test
    public void blastFurnaceNeedsFuel() {
        TileBlastFurnace furnace = place(160, EnumUtility.BLAST_FURNACE);
        furnace.a(0, new aan(yr.o, 2));
        // 320 ticks with slot 1 empty must give no output; another 320 after yr.m goes into slot 1
        // must give one steel ingot, slot 0 at 1 and slot 1 null.
        tick(320);
        assertNull(furnace.k_(2));
        furnace.a(1, new aan(yr.m));
        tick(320);
        assertStack(RailcraftPartItems.getIngotSteel(1), furnace.k_(2));
        assertValues(1, null, furnace.k_(0).a, furnace.k_(1));
    }

    @Test
    public void loadersFillCartsBelow() {
        TileItemLoader itemLoader = place(180, EnumUtility.ITEM_LOADER);
        TileLiquidLoader liquidLoader = place(200, EnumUtility.LIQUID_LOADER);
        itemLoader.a(0, new aan(yr.o, 2));
        // fill(from, quantity, id, doFill) puts 1000 of id 8 with doFill true.
        liquidLoader.fill(anySide, 1000, 8, true);
        // Both carts are one below their loaders at y 63; one tick must move one item and 50 of
        // liquid 8, leaving 950 of 1000.
        EntityCartChest chestCart = spawn(new EntityCartChest(world), 180, 63);
        EntityCartTank tankCart = spawn(new EntityCartTank(world), 200, 63);
        tick(1);
        assertValues(1, 1, 50, 8, 950, chestCart.k_(0).a, itemLoader.k_(0).a, tankCart.getLiquidQuantity(), tankCart.getLiquidId(), liquidLoader.getLiquidQuantity());
    }

    @Test
    public void cartDispenserFacesAndDispenses() {
        TileDispenserCart dispenser = place(220, EnumUtility.MINECART_DISPENSER);
        // facing is set directly; d must give 45 for side 2 and 44 for sides 3 to 5.
        dispenser.facing = 2;
        for (int side = 2; side < 6; side++) {
            assertEquals(side == 2 ? 45 : 44, utilityBlock.d(world, 220, 64, 0, side));
        }
        dispenser.a(0, new aan(yr.az, 2));
        world.g(220, 64, -1, pb.aG.bO);
        // Adds the dispenser's position to the test world's powered collection before two
        // utilityBlock.a calls; the test expects one cart at z -1 and slot 0 down from 2 to 1, not
        // two of each.
        world.powered.add(Arrays.asList(220, 64, 0));
        utilityBlock.a(world, 220, 64, 0, 0);
        utilityBlock.a(world, 220, 64, 0, 0);
        assertValues(1, 1, dispenser.k_(0).a, CartTools.getMinecartsAt(world, 220, 64, -1, 0).size());
    }

    @Test
    public void feedStationFeedsGrownPigs() {
        TileFeedStation station = place(240, EnumUtility.FEED_STATION);
        station.a(0, new aan(yr.T, 2));
        fq piglet = spawn(new fq(world), 241, 64);
        fq pig = spawn(new fq(world), 242, 64);
        // Only the piglet gets a of -1; after 40 ticks its b must be 0, the other pig's b 600 and
        // slot 0 down from 2 to 1.
        piglet.a = -1;
        tick(40);
        assertValues(0, 600, 1, piglet.b, pig.b, station.k_(0).a);
    }

    @Test
    public void unloadersEmptyCartsAboveByFilter() {
        // Placed as ITEM_UNLOADER_ADVANCED but held as TileItemLoader; place's unchecked cast only
        // needs the tile to be one at runtime.
        TileItemLoader itemUnloader = place(260, EnumUtility.ITEM_UNLOADER_ADVANCED);
        TileLiquidUnloader liquidUnloader = place(280, EnumUtility.LIQUID_UNLOADER);
        TileLiquidUnloader filteredUnloader = place(300, EnumUtility.LIQUID_UNLOADER);
        // Slot 9 here gets yr.n and the filtered unloader's slot 0 gets yr.ay; one tick must move
        // one of the cart's 2 yr.n into unloader slot 0 while its 3 yr.o stay, let the plain
        // liquid unloader take 50 of 1000, and let the filtered one take none.
        itemUnloader.a(9, new aan(yr.n));
        filteredUnloader.a(0, new aan(yr.ay));
        // Carts sit one above each unloader at y 65.
        EntityCartChest chestCart = spawn(new EntityCartChest(world), 260, 65);
        chestCart.a(0, new aan(yr.o, 3));
        chestCart.a(1, new aan(yr.n, 2));
        EntityCartTank tankCart = spawn(new EntityCartTank(world), 280, 65);
        EntityCartTank filteredCart = spawn(new EntityCartTank(world), 300, 65);
        tankCart.fill(anySide, 1000, 8, true);
        filteredCart.fill(anySide, 1000, 8, true);
        tick(1);
        assertValues(3, 1, 1, 950, 50, 1000, 0, chestCart.k_(0).a, chestCart.k_(1).a, itemUnloader.k_(0).a, tankCart.getLiquidQuantity(), liquidUnloader.getLiquidQuantity(), filteredCart.getLiquidQuantity(), filteredUnloader.getLiquidQuantity());
    }
}
