package railcraft;

import static org.junit.Assert.*;

import java.util.Arrays;

import forge.ForgeHooks;
import forge.IGuiHandler;
import forge.MessageManager;
import forge.MinecraftForge;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.common.EnumGui;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.*;
import railcraft.common.detector.*;
import railcraft.common.network.*;
import railcraft.common.rails.*;
import railcraft.common.structures.*;
import railcraft.common.utility.*;
import railcraft.gui.*;
import railcraft.render.*;

import unnamed.*;

/** Jobs 16, 17, 18: GUI handler, packets and channel, renderers. */
public class GuiNetworkTest {

    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
    }

    static je w() {
        return TestHost.world();
    }

    static yw p() {
        return TestHost.player();
    }

    static vp gui(EnumGui g, int i, int j) {
        return (vp) MinecraftForge.getGuiHandler(mod_Railcraft.instance).getGuiElement(g.getId(), p(), w(), i, j, 3);
    }

    @Test
    public void handlerGivesScreenForTileOrCartAndNothingForWrongTile() {
        w().a(1, 2, 3, new TileEnergyUnloader());
        EntityCartWork c = new EntityCartWork(w());
        w().a(c);
        assertTrue(gui(EnumGui.UNLOADER_ENERGY, 1, 2) instanceof GuiUnloaderEnergy);
        assertTrue(gui(EnumGui.CART_WORK, c.f, -1) instanceof GuiWorkCart);
        assertNull(gui(EnumGui.LOADER_LIQUID, 1, 2));
        assertNull(gui(EnumGui.CART_TNT_FUSE, c.f, -1));
        Minecraft.a.sendQueue = new adl();
        try {
            assertTrue(gui(EnumGui.CART_WORK, c.f, -1) instanceof GuiWorkCart);
        } finally {
            Minecraft.a.sendQueue = null;
        }
    }

    @Test
    public void everyGuiOpensOnItsTileOrCart() {
        je w = w();
        Object[] on = {new TileItemLoader(), new TileLiquidLoader(), new TileLiquidUnloader(), new TileEnergyLoader(),
            new TileEnergyUnloader(), new TileDetectorTank(), new TileDetectorAnimal(), new TileDetectorAdvanced(),
            new TileDetectorTrain(), new TileDispenserCart(), new TileDispenserTrain(), new TileCokeOven(),
            new TileBlastFurnace(), new TileRollingMachine(), new TileFeedStation(), new TileStructureSwitchMotor(),
            new TileStructureReceiverBox(), new TileStructureControllerBox(), EnumTrack.LAUNCHER.getBlockEntity(),
            EnumTrack.PRIMING.getBlockEntity(), new EntityTunnelBore(w), new EntityCartEnergy(w), new EntityCartTNT(w),
            new EntityCartWork(w)};
        for (EnumGui g : EnumGui.values()) {
            Object o = on[g.ordinal()];
            p().gui = null;
            if (o instanceof kw) {
                w.a(g.ordinal(), 9, 0, (kw) o);
                GuiHandler.openGui(g, p(), w, g.ordinal(), 9, 0);
            } else {
                w.a((nn) o);
                GuiHandler.openGui(g, p(), w, (nn) o);
            }
            assertTrue(g.name(), p().gui instanceof vp);
            Minecraft.a.a((vp) p().gui);
        }
    }

    static lg net = new lg();

    static void send(RailcraftPacket k) {
        ee e = (ee) k.getPacket();
        assertEquals("Railcraft", e.a);
        MessageManager.getInstance().dispatchIncomingMessage(net, "Railcraft", e.c);
    }

    @Test
    public void tileDataReadBackThroughChannelOpenWhileLoggedIn() {
        ForgeHooks.onLogin(net, new aec());
        assertEquals("[Railcraft]", Arrays.toString(MessageManager.getInstance().getRegisteredChannels(net)));
        TileEnergyLoader t = new TileEnergyLoader(), n = new TileEnergyLoader();
        w().a(4, 5, 6, t);
        t.setWaitTillEmpty(true);
        t.setFacing((short) 3);
        PacketTileEntity k = new PacketTileEntity(t);
        w().a(4, 5, 6, n);
        send(k);
        assertTrue(n.waitTillEmpty());
        assertEquals(3, n.getFacing());
        TileRailLauncher r = (TileRailLauncher) EnumTrack.LAUNCHER.getBlockEntity();
        r.setLaunchForce(7);
        w().a(7, 8, 9, r);
        k = new PacketTileEntity(r);
        w().q(7, 8, 9);
        w().blocks.put(Arrays.asList(7, 8, 9), RailcraftBlocks.getBlockTrack().bO);
        send(k);
        assertEquals(7, ((TileRailLauncher) w().b(7, 8, 9)).getLaunchForce());
        ForgeHooks.onDisconnect(net, "", null);
        assertEquals(0, MessageManager.getInstance().getRegisteredChannels(net).length);
    }

    @Test
    public void guiSendsSettingsBackWhenNotHost() {
        final TileEnergyUnloader t = new TileEnergyUnloader();
        w().a(2, 2, 2, t);
        adl q = Minecraft.a.sendQueue = new adl();
        try {
            new GuiUnloaderEnergy(p().ap, t) {{
                a(Minecraft.a, 427, 240);
                a((abp) s.get(0));
                e();
            }};
        } finally {
            Minecraft.a.sendQueue = null;
        }
        t.setWaitTillEmpty(false);
        new RailcraftPacketHandler().onPacketData(net, "Railcraft", ((ee) q.sent.get(0)).c);
        assertTrue(t.waitTillEmpty());
    }

    @Test
    public void renderersAndWorldBlockDispatch() {
        assertTrue(ModLoader.renderers.get(ama.class) instanceof RenderCart);
        assertTrue(ModLoader.renderers.get(EntityTunnelBore.class) instanceof RenderTunnelBore);
        mod_Railcraft m = mod_Railcraft.instance;
        for (pb b : new pb[]{RailcraftBlocks.getBlockTrack(), RailcraftBlocks.getBlockRailElevator(), RailcraftBlocks.getBlockStructure()}) {
            assertTrue(m.renderWorldBlock(new vl(), w(), 0, 0, 0, b, b.d()));
        }
        assertFalse(m.renderWorldBlock(new vl(), w(), 0, 0, 0, pb.t, pb.t.d()));
    }
}
