/*
 * Exercises the Forge GUI handler, packet round trips over the "Railcraft" channel and renderer
 * registration against the world and player that TestHost starts once per class. Tests share that
 * world, the player and Minecraft.a. Any test that installs a sendQueue resets it to null in a
 * finally block, so later tests see no client connection.
 */
package railcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import forge.ForgeHooks;
import forge.MessageManager;
import forge.MinecraftForge;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.common.EnumGui;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartWork;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.detector.TileDetectorTrain;
import railcraft.common.network.PacketTileEntity;
import railcraft.common.network.RailcraftPacket;
import railcraft.common.network.RailcraftPacketHandler;
import railcraft.common.rails.EnumTrack;
import railcraft.common.rails.TileRailLauncher;
import railcraft.common.structures.TileStructureControllerBox;
import railcraft.common.structures.TileStructureReceiverBox;
import railcraft.common.structures.TileStructureSwitchMotor;
import railcraft.common.utility.TileBlastFurnace;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileDispenserCart;
import railcraft.common.utility.TileDispenserTrain;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;
import railcraft.common.utility.TileFeedStation;
import railcraft.common.utility.TileItemLoader;
import railcraft.common.utility.TileLiquidLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileRollingMachine;
import railcraft.gui.GuiUnloaderEnergy;
import railcraft.gui.GuiWorkCart;
import railcraft.render.RenderCart;
import railcraft.render.RenderTunnelBore;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.abp;
import unnamed.adl;
import unnamed.aec;
import unnamed.ama;
import unnamed.ee;
import unnamed.gb;
import unnamed.je;
import unnamed.kw;
import unnamed.lg;
import unnamed.mod_Railcraft;
import unnamed.nn;
import unnamed.pb;
import unnamed.vl;
import unnamed.vp;
import unnamed.yr;
import unnamed.yw;

/** GUI handler, packets and channel, renderers. */
public class GuiNetworkTest {

    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
    }

    static je world() {
        return TestHost.world();
    }

    static yw player() {
        return TestHost.player();
    }

    /**
     * Tiles are addressed by i, j and a fixed 3; carts pass their entity id as i and -1 as j. The
     * cast lets a null result through for assertNull.
     */
    static vp gui(EnumGui gui, int i, int j) {
        return (vp) MinecraftForge.getGuiHandler(mod_Railcraft.instance).getGuiElement(gui.getId(), player(), world(), i, j, 3);
    }

    @Test
    public void handlerGivesScreenForTileOrCartAndNothingForWrongTile() {
        world().a(1, 2, 3, new TileEnergyUnloader());
        EntityCartWork cart = new EntityCartWork(world());
        world().a(cart);
        assertTrue(gui(EnumGui.UNLOADER_ENERGY, 1, 2) instanceof GuiUnloaderEnergy);
        assertTrue(gui(EnumGui.CART_WORK, cart.f, -1) instanceof GuiWorkCart);
        // The tile at 1, 2 is an energy unloader, so a liquid loader screen yields null; likewise
        // a work cart gives no TNT fuse screen.
        assertNull(gui(EnumGui.LOADER_LIQUID, 1, 2));
        assertNull(gui(EnumGui.CART_TNT_FUSE, cart.f, -1));
        // The lookup is repeated with a send queue present, showing that a cart screen still
        // resolves when a client connection exists.
        Minecraft.a.sendQueue = new adl();
        try {
            assertTrue(gui(EnumGui.CART_WORK, cart.f, -1) instanceof GuiWorkCart);
        } finally {
            Minecraft.a.sendQueue = null;
        }
    }

    @Test
    public void everyGuiOpensOnItsTileOrCart() {
        je world = world();
        // The order must match EnumGui's declaration order because owners are looked up by
        // ordinal, so a new EnumGui entry needs an owner at the same position.
        Object[] owners = {new TileItemLoader(), new TileLiquidLoader(), new TileLiquidUnloader(), new TileEnergyLoader(),
            new TileEnergyUnloader(), new TileDetectorTank(), new TileDetectorAnimal(), new TileDetectorAdvanced(),
            new TileDetectorTrain(), new TileDispenserCart(), new TileDispenserTrain(), new TileCokeOven(),
            new TileBlastFurnace(), new TileRollingMachine(), new TileFeedStation(), new TileStructureSwitchMotor(),
            new TileStructureReceiverBox(), new TileStructureControllerBox(), EnumTrack.LAUNCHER.getBlockEntity(),
            EnumTrack.PRIMING.getBlockEntity(), new EntityTunnelBore(world), new EntityCartEnergy(world), new EntityCartTNT(world),
            new EntityCartWork(world)};
        for (EnumGui gui : EnumGui.values()) {
            Object owner = owners[gui.ordinal()];
            player().gui = null;
            if (owner instanceof kw) {
                // Each tile goes to x = ordinal, 9, 0, so no tile overwrites another.
                world.a(gui.ordinal(), 9, 0, (kw) owner);
                GuiHandler.openGui(gui, player(), world, gui.ordinal(), 9, 0);
            } else {
                world.a((nn) owner);
                GuiHandler.openGui(gui, player(), world, (nn) owner);
            }
            assertTrue(gui.name(), player().gui instanceof vp);
            Minecraft.a.a((vp) player().gui);
            if (player().gui instanceof gb) {
                // For slot screens, an item is handed to the player's ap before e() closes the
                // screen, and ap.l() must then be null.
                player().ap.b(new aan(yr.m));
                ((vp) player().gui).e();
                assertNull(gui.name(), player().ap.l());
            }
        }
    }

    /**
     * A single lg serves login, dispatch and disconnect in every test.
     */
    static lg network = new lg();

    /**
     * The payload's channel name is checked, then its bytes c go straight into Forge's
     * MessageManager as if they had arrived on network.
     */
    static void send(RailcraftPacket packet) {
        ee payload = (ee) packet.getPacket();
        assertEquals("Railcraft", payload.a);
        MessageManager.getInstance().dispatchIncomingMessage(network, "Railcraft", payload.c);
    }

    @Test
    public void tileDataReadBackThroughChannelOpenWhileLoggedIn() {
        ForgeHooks.onLogin(network, new aec());
        // Login must register exactly one channel, "Railcraft".
        assertEquals("[Railcraft]", Arrays.toString(MessageManager.getInstance().getRegisteredChannels(network)));
        TileEnergyLoader sender = new TileEnergyLoader();
        TileEnergyLoader receiver = new TileEnergyLoader();
        world().a(4, 5, 6, sender);
        sender.setWaitTillEmpty(true);
        sender.setFacing((short) 3);
        PacketTileEntity packet = new PacketTileEntity(sender);
        // The receiver replaces the sender at the same spot after the packet is built, so its
        // values can only come from the packet bytes.
        world().a(4, 5, 6, receiver);
        send(packet);
        assertTrue(receiver.waitTillEmpty());
        assertEquals(3, receiver.getFacing());
        TileRailLauncher launcher = (TileRailLauncher) EnumTrack.LAUNCHER.getBlockEntity();
        launcher.setLaunchForce(7);
        world().a(7, 8, 9, launcher);
        packet = new PacketTileEntity(launcher);
        // The launcher tile is removed and the spot is marked as track in the test world's block
        // map. The later lookup then finds a launcher with force 7 only if handling the packet
        // puts one there.
        world().q(7, 8, 9);
        world().blocks.put(Arrays.asList(7, 8, 9), RailcraftBlocks.getBlockTrack().bO);
        send(packet);
        assertEquals(7, ((TileRailLauncher) world().b(7, 8, 9)).getLaunchForce());
        // Disconnecting must leave no channel registered for network.
        ForgeHooks.onDisconnect(network, "", null);
        assertEquals(0, MessageManager.getInstance().getRegisteredChannels(network).length);
    }

    @Test
    public void guiSendsSettingsBackWhenNotHost() {
        final TileEnergyUnloader unloader = new TileEnergyUnloader();
        world().a(2, 2, 2, unloader);
        adl sendQueue = new adl();
        Minecraft.a.sendQueue = sendQueue;
        try {
            // The anonymous subclass drives the screen in its initializer: it sizes it to 427 by
            // 240, passes the first element of s to a, and closes it with e(). That queues the
            // returned packet on sendQueue.
            new GuiUnloaderEnergy(player().ap, unloader) {
                {
                    a(Minecraft.a, 427, 240);
                    a((abp) s.get(0));
                    e();
                }
            };
        } finally {
            Minecraft.a.sendQueue = null;
        }
        // The flag is reset after the screen closed, so only the queued packet, fed to
        // RailcraftPacketHandler, can make it true again.
        unloader.setWaitTillEmpty(false);
        new RailcraftPacketHandler().onPacketData(network, "Railcraft", ((ee) sendQueue.sent.get(0)).c);
        assertTrue(unloader.waitTillEmpty());
    }

    @Test
    public void renderersAndWorldBlockDispatch() {
        assertTrue(ModLoader.renderers.get(ama.class) instanceof RenderCart);
        assertTrue(ModLoader.renderers.get(EntityTunnelBore.class) instanceof RenderTunnelBore);
        mod_Railcraft mod = mod_Railcraft.instance;
        for (pb block : new pb[]{RailcraftBlocks.getBlockTrack(), RailcraftBlocks.getBlockRailElevator(), RailcraftBlocks.getBlockStructure()}) {
            // Each Railcraft block asked with its own render type d() is drawn, so true is
            // returned; the vanilla block pb.t is declined.
            assertTrue(mod.renderWorldBlock(new vl(), world(), 0, 0, 0, block, block.d()));
        }
        assertFalse(mod.renderWorldBlock(new vl(), world(), 0, 0, 0, pb.t, pb.t.d()));
    }
}
