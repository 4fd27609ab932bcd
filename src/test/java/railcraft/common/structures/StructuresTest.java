package railcraft.common.structures;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import forge.MinecraftForgeClient;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.TestHost;
import railcraft.common.RailcraftBlocks;
import railcraft.common.api.EnumSignalAspect;
import railcraft.common.api.IRailPowered;
import railcraft.common.api.ItemRegistry;
import railcraft.common.api.WorldCoordinate;
import railcraft.common.rails.EnumTrack;
import railcraft.render.EnumStructureRenderer;

import unnamed.*;

/** Job 19: signals and structures modules, receiver and controller boxes from their GUIs, metal posts. */
public class StructuresTest {

    static xd w;
    static yw p;
    static pb b;

    @BeforeClass
    public static void start() throws Exception {
        File d = Files.createTempDirectory("mc").toFile(), c = new File(d, "config/railcraft");
        c.mkdirs();
        Files.write(new File(c, "railcraft.cfg").toPath(), "subblocks {\nstructure.post.wood=false\n}\n".getBytes());
        ModLoader.main(new String[]{d.getPath()});
        w = Minecraft.a.f;
        p = Minecraft.a.h;
        b = RailcraftBlocks.getBlockStructure();
    }

    @Test
    public void modulesRegisterStructuresWithRecipesAndNamesButNotDisabledOnes() {
        for (EnumStructure t : new EnumStructure[]{EnumStructure.BLOCK_SIGNAL, EnumStructure.BOX_RECEIVER, EnumStructure.SWITCH_LEVER, EnumStructure.STONE_POST}) {
            assertNotNull(t.name(), TestHost.recipe(t.getItem()));
        }
        assertEquals("Signal Receiver Box", ModLoader.getName(EnumStructure.BOX_RECEIVER.getItem()));
        assertEquals("Signal Tuner", ModLoader.getName(ItemRegistry.getItem("item.signal.tuner", 1)));
        assertTrue(ModLoader.tileEntities.containsKey("RCTileStructureControllerBox"));
        assertFalse(ModLoader.tileEntities.containsKey("RCTileStructureWoodPost"));
        assertNull(TestHost.recipe(EnumStructure.WOOD_POST.getItem()));
        assertNull(ModLoader.getName(EnumStructure.WOOD_POST.getItem()));
        ArrayList creative = new ArrayList();
        b.addCreativeItems(creative);
        assertEquals(EnumStructure.values().length - 1, creative.size());
    }

    static void press(int x, int id) throws Exception {
        assertTrue(b.b(w, x, 70, 0, p));
        Field buttons = vp.class.getDeclaredField("s");
        buttons.setAccessible(true);
        abp button = (abp) ((List) buttons.get(p.gui)).get(id);
        Method click = vp.class.getDeclaredMethod("a", int.class, int.class, int.class);
        click.setAccessible(true);
        click.invoke(p.gui, button.c, button.d, 0);
    }

    @Test
    public void receiverEmitsOnAspectsSetFromGuiOfControllerSetFromGui() throws Exception {
        w.b(0, 70, 0, b.bO, EnumStructure.BOX_CONTROLLER.getId());
        w.b(5, 70, 0, b.bO, EnumStructure.BOX_RECEIVER.getId());
        TileStructureSignal r = (TileStructureSignal) w.b(5, 70, 0);
        r.link = new WorldCoordinate(0, 0, 70, 0);
        press(0, 0);
        press(0, 1);
        press(5, EnumSignalAspect.YELLOW.getId());
        w.h();
        assertEquals(EnumSignalAspect.YELLOW, r.getAspect());
        assertTrue(b.b(w, 5, 70, 0, 1));
        w.powered.add(Arrays.asList(0, 70, 0));
        w.h();
        assertEquals(EnumSignalAspect.FLASH_YELLOW, r.getAspect());
        assertFalse(b.b(w, 5, 70, 0, 1));
    }

    static TileStructureSignal signal(EnumStructure type, int x, int z) {
        w.b(x, 70, z, b.bO, type.getId());
        return (TileStructureSignal) w.b(x, 70, z);
    }

    static void use(String tool, int x, int z) {
        aan stack = ItemRegistry.getItem(tool, 1);
        stack.a().a(stack, p, w, x, 70, z, 1);
    }

    @Test
    public void blockSignalPairShowsRedWhileCartStandsBetweenThem() {
        TileStructureSignal first = signal(EnumStructure.BLOCK_SIGNAL, 30, 0), second = signal(EnumStructure.BLOCK_SIGNAL, 30, 8);
        use("item.surveyor", 30, 0);
        use("item.surveyor", 30, 8);
        w.h();
        assertEquals(EnumSignalAspect.GREEN, first.getAspect());
        ama cart = new ama(w, 30.5, 70, 4.5);
        w.a(cart);
        w.h();
        assertEquals(EnumSignalAspect.RED, first.getAspect());
        assertEquals(EnumSignalAspect.RED, second.getAspect());
        cart.G = true;
        w.h();
        assertEquals(EnumSignalAspect.GREEN, second.getAspect());
    }

    @Test
    public void pairingRulesAndDualHeadLamps() {
        TileStructureSignal a = signal(EnumStructure.BLOCK_SIGNAL, 40, 0), c = signal(EnumStructure.BLOCK_SIGNAL, 40, 8);
        TileStructureSignal dual = signal(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 40, 4);
        use("item.surveyor", 40, 0);
        use("item.surveyor", 40, 0);
        assertNull(a.link);
        use("item.surveyor", 40, 4);
        assertEquals(a.link, new WorldCoordinate(0, 40, 70, 4));
        use("item.surveyor", 40, 8);
        use("item.surveyor", 40, 0);
        assertNull(dual.link);
        assertEquals(c.link, new WorldCoordinate(0, 40, 70, 0));
        use("item.surveyor", 40, 0);
        w.b(40, 70, 0, 0, 0);
        use("item.surveyor", 40, 8);
        assertEquals("Pairing Abandoned", p.chat.get(p.chat.size() - 1));
        w.b(44, 70, 0, b.bO, EnumStructure.BOX_CONTROLLER.getId());
        use("item.signal.tuner", 44, 0);
        use("item.signal.tuner", 40, 4);
        w.h();
        assertEquals(EnumSignalAspect.GREEN, dual.getSecondAspect());
        assertEquals(EnumSignalAspect.BLINK_RED, dual.getAspect());
        int blockHead = b.d(w, 40, 70, 4, 2), secondHead = b.d(w, 40, 70, 4, 4);
        EnumSignalAspect.invertBlinkState();
        assertNotEquals(blockHead, b.d(w, 40, 70, 4, 2));
        assertEquals(secondHead, b.d(w, 40, 70, 4, 4));
    }

    @Test
    public void metalPostKeepsItsColour() {
        aan post = EnumStructure.METAL_POST.getItem(), s = new aan(post.a(), 1, 5);
        fn.Recipe r = TestHost.recipe(s);
        assertEquals(8, r.a.a);
        assertEquals(4, r.d[4].i());
        assertEquals("Blue Metal Post", ModLoader.getName(s));
        assertTrue(post.a().a(s, p, w, 9, 69, 9, 1));
        assertEquals(5, ((TileStructurePost) w.b(9, 70, 9)).color);
        assertEquals(5, ((aan) b.getBlockDropped(w, 9, 70, 9, EnumStructure.METAL_POST.getId(), 0).get(0)).i());
        assertSame(EnumStructureRenderer.METAL_POST, MinecraftForgeClient.getItemRenderer(post.c));
    }

    @Test
    public void switchLeverSwitchesTrackBeside() {
        w.b(20, 70, 0, RailcraftBlocks.getBlockTrack().bO, 0);
        w.a(20, 70, 0, EnumTrack.SWITCH.getBlockEntity());
        w.b(21, 70, 0, b.bO, EnumStructure.SWITCH_LEVER.getId());
        IRailPowered track = (IRailPowered) w.b(20, 70, 0);
        assertFalse(track.isPowered());
        b.b(w, 21, 70, 0, p);
        assertTrue(track.isPowered());
        b.b(w, 21, 70, 0, p);
        assertFalse(track.isPowered());
    }
}
