package railcraft.common.structures;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;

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
import railcraft.gui.GuiToggleButton;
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
    }

    static void press(int x, int id) throws Exception {
        assertTrue(b.b(w, x, 70, 0, p));
        Method m = vp.class.getDeclaredMethod("a", abp.class);
        m.setAccessible(true);
        m.invoke(p.gui, new GuiToggleButton(id, 0, 0, 0, 0, "", false));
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
