/*
 * Starts the mod on its own temporary folder with a config that turns off the wooden post. It then
 * checks what the signals and structures modules register and how their blocks behave in the
 * shared xd world. Signal boxes are set through their screens: press opens a box's screen and
 * clicks one of its buttons by reflection. Pairing and tuning use the surveyor and tuner items on
 * block positions at height 70, with a different x per test. Results are read from tile fields,
 * aspects, lamp textures, world.marks and the player's chat.
 */
package railcraft.common.structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.abp;
import unnamed.ama;
import unnamed.fn;
import unnamed.pb;
import unnamed.vp;
import unnamed.xd;
import unnamed.yw;

/** Signals and structures modules, receiver and controller boxes from their GUIs, metal posts. */
public class StructuresTest {

    /**
     * Shared statics filled in start; this class calls ModLoader.main itself instead of going
     * through TestHost.start.
     */
    static xd world;
    static yw player;
    static pb block;

    @BeforeClass
    public static void start() throws Exception {
        File minecraftDir = Files.createTempDirectory("mc").toFile();
        File configDir = new File(minecraftDir, "config/railcraft");
        configDir.mkdirs();
        // The config is written before ModLoader.main, and the start reads its subblocks section.
        // That setting leaves WOOD_POST without a tile entity, recipe, name or creative entry
        // below.
        Files.write(new File(configDir, "railcraft.cfg").toPath(), "subblocks {\nstructure.post.wood=false\n}\n".getBytes());
        ModLoader.main(new String[]{minecraftDir.getPath()});
        world = Minecraft.a.f;
        player = Minecraft.a.h;
        block = RailcraftBlocks.getBlockStructure();
    }

    /**
     * Looks up the item by tag with count 1; unknown tags give null.
     */
    static aan item(String tag) {
        return ItemRegistry.getItem(tag, 1);
    }

    @Test
    public void modulesRegisterStructuresWithRecipesAndNamesButNotDisabledOnes() {
        // Each of the four types, from the signal and structure groups, must have a crafting
        // recipe found through TestHost.recipe.
        for (EnumStructure type : new EnumStructure[]{EnumStructure.BLOCK_SIGNAL, EnumStructure.BOX_RECEIVER, EnumStructure.SWITCH_LEVER, EnumStructure.STONE_POST}) {
            assertNotNull(type.name(), TestHost.recipe(type.getItem()));
        }
        assertEquals("Signal Receiver Box", ModLoader.getName(EnumStructure.BOX_RECEIVER.getItem()));
        assertEquals("Signal Tuner", ModLoader.getName(item("item.signal.tuner")));
        assertEquals(4, ItemRegistry.getItem("item.signal.tuner", 4).a);
        assertNull(ItemRegistry.getItem("item.signal.unknown", 1));
        assertTrue(ModLoader.tileEntities.containsKey("RCTileStructureControllerBox"));
        assertFalse(ModLoader.tileEntities.containsKey("RCTileStructureWoodPost"));
        assertNull(TestHost.recipe(EnumStructure.WOOD_POST.getItem()));
        assertNull(ModLoader.getName(EnumStructure.WOOD_POST.getItem()));
        ArrayList creative = new ArrayList();
        block.addCreativeItems(creative);
        // The creative list holds one item fewer than EnumStructure has values, matching the one
        // disabled post.
        assertEquals(EnumStructure.values().length - 1, creative.size());
    }

    /**
     * block.b with the player must open the box's screen in player.gui. The button list s and the
     * click method a(int, int, int) of vp are reached by reflection with setAccessible. The click
     * is sent with the chosen button's c and d and 0.
     */
    static void press(int x, int id) throws Exception {
        assertTrue(block.b(world, x, 70, 0, player));
        Field buttons = vp.class.getDeclaredField("s");
        buttons.setAccessible(true);
        abp button = (abp) ((List) buttons.get(player.gui)).get(id);
        Method click = vp.class.getDeclaredMethod("a", int.class, int.class, int.class);
        click.setAccessible(true);
        click.invoke(player.gui, button.c, button.d, 0);
    }

    @Test
    public void receiverEmitsOnAspectsSetFromGuiOfControllerSetFromGui() throws Exception {
        // The receiver is linked to the controller at (0, 70, 0) by setting its link directly.
        // Controller buttons 0 and 1 and the receiver's YELLOW button are then pressed.
        world.b(0, 70, 0, block.bO, EnumStructure.BOX_CONTROLLER.getId());
        world.b(5, 70, 0, block.bO, EnumStructure.BOX_RECEIVER.getId());
        TileStructureSignal receiver = (TileStructureSignal) world.b(5, 70, 0);
        receiver.link = new WorldCoordinate(0, 0, 70, 0);
        press(0, 0);
        press(0, 1);
        press(5, EnumSignalAspect.YELLOW.getId());
        // After world.h the receiver shows YELLOW and block.b at its position with side 1 returns
        // true. Once the controller's position is powered, it shows FLASH_YELLOW and b returns
        // false.
        world.h();
        assertEquals(EnumSignalAspect.YELLOW, receiver.getAspect());
        assertTrue(block.b(world, 5, 70, 0, 1));
        world.powered.add(Arrays.asList(0, 70, 0));
        world.h();
        assertEquals(EnumSignalAspect.FLASH_YELLOW, receiver.getAspect());
        assertFalse(block.b(world, 5, 70, 0, 1));
    }

    /**
     * Places the structure type at height 70 and returns its tile.
     */
    static TileStructureSignal signal(EnumStructure type, int x, int z) {
        world.b(x, 70, z, block.bO, type.getId());
        return (TileStructureSignal) world.b(x, 70, z);
    }

    /**
     * Uses one registry item on the given position at height 70, side 1.
     */
    static void use(String tool, int x, int z) {
        aan stack = item(tool);
        stack.a().a(stack, player, world, x, 70, z, 1);
    }

    @Test
    public void blockSignalPairShowsRedWhileCartStandsBetweenThem() {
        // Signals at z 0 and z 8 are paired by one surveyor use on each; with nothing between them
        // both read GREEN.
        TileStructureSignal first = signal(EnumStructure.BLOCK_SIGNAL, 30, 0);
        TileStructureSignal second = signal(EnumStructure.BLOCK_SIGNAL, 30, 8);
        use("item.surveyor", 30, 0);
        use("item.surveyor", 30, 8);
        world.h();
        assertEquals(EnumSignalAspect.GREEN, first.getAspect());
        // A cart at z 4.5, between the two, turns both RED. Setting its G true lets them return to
        // GREEN.
        ama cart = new ama(world, 30.5, 70, 4.5);
        world.a(cart);
        world.h();
        assertEquals(EnumSignalAspect.RED, first.getAspect());
        assertEquals(EnumSignalAspect.RED, second.getAspect());
        cart.G = true;
        world.h();
        assertEquals(EnumSignalAspect.GREEN, second.getAspect());
        // The second pair checks that a cart one block to the side of the line still turns them
        // RED: x 51.5 against signals at x 50.
        TileStructureSignal firstBesideTrack = signal(EnumStructure.BLOCK_SIGNAL, 50, 0);
        TileStructureSignal secondBesideTrack = signal(EnumStructure.BLOCK_SIGNAL, 50, 8);
        use("item.surveyor", 50, 0);
        use("item.surveyor", 50, 8);
        ama passingCart = new ama(world, 51.5, 70, 4.5);
        world.a(passingCart);
        world.h();
        assertEquals(EnumSignalAspect.RED, firstBesideTrack.getAspect());
        passingCart.G = true;
        world.h();
        assertEquals(EnumSignalAspect.GREEN, secondBesideTrack.getAspect());
    }

    @Test
    public void pairingRulesAndDualHeadLamps() {
        TileStructureSignal first = signal(EnumStructure.BLOCK_SIGNAL, 40, 0);
        TileStructureSignal last = signal(EnumStructure.BLOCK_SIGNAL, 40, 8);
        TileStructureSignal dual = signal(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 40, 4);
        // Using the surveyor twice on the same signal leaves it unlinked. Pairing it with the
        // dual-head signal then sets first.link to that position.
        use("item.surveyor", 40, 0);
        use("item.surveyor", 40, 0);
        assertNull(first.link);
        use("item.surveyor", 40, 4);
        assertEquals(first.link, new WorldCoordinate(0, 40, 70, 4));
        // Pairing the last signal with the first clears dual.link and makes last.link the first
        // signal's position.
        use("item.surveyor", 40, 8);
        use("item.surveyor", 40, 0);
        assertNull(dual.link);
        assertEquals(last.link, new WorldCoordinate(0, 40, 70, 0));
        // A pairing is started at the first signal and that block is then removed. The next
        // surveyor use ends with "Pairing Abandoned" in chat.
        use("item.surveyor", 40, 0);
        world.b(40, 70, 0, 0, 0);
        use("item.surveyor", 40, 8);
        assertEquals("Pairing Abandoned", player.chat.get(player.chat.size() - 1));
        world.b(44, 70, 0, block.bO, EnumStructure.BOX_CONTROLLER.getId());
        world.b(46, 70, 0, block.bO, EnumStructure.BOX_CONTROLLER.getId());
        // Another player's tuner on the controller at 46 does not change this player's selection,
        // so the dual-head signal ends up tuned to the controller at 44.
        use("item.signal.tuner", 44, 0);
        aan otherPlayersTuner = item("item.signal.tuner");
        otherPlayersTuner.a().a(otherPlayersTuner, new yw(world), world, 46, 70, 0, 1);
        use("item.signal.tuner", 40, 4);
        assertEquals(new WorldCoordinate(0, 44, 70, 0), dual.controller);
        // A distant signal also linked to the controller at 44 is the non-blinking signal for the
        // mark check below.
        TileStructureSignal steady = signal(EnumStructure.DISTANT_SIGNAL, 48, 0);
        steady.link = new WorldCoordinate(0, 44, 70, 0);
        world.h();
        // Lamp 4 of the dual-head signal shows texture 16 * 12 plus the GREEN id, while its aspect
        // is BLINK_RED.
        assertEquals(16 * 12 + EnumSignalAspect.GREEN.getId(), dual.getLampTexture(4));
        assertEquals(EnumSignalAspect.BLINK_RED, dual.getAspect());
        int blockHead = block.d(world, 40, 70, 4, 2);
        int secondHead = block.d(world, 40, 70, 4, 4);
        // After clearing marks and flipping the blink state, the side 2 texture changes and the
        // side 4 texture does not. Only the dual-head signal's position is marked, not the distant
        // signal's.
        world.marks.clear();
        EnumSignalAspect.invertBlinkState();
        world.h();
        assertNotEquals(blockHead, block.d(world, 40, 70, 4, 2));
        assertEquals(secondHead, block.d(world, 40, 70, 4, 4));
        assertTrue(world.marks.contains(Arrays.asList(40, 70, 4)));
        assertFalse(world.marks.contains(Arrays.asList(48, 70, 0)));
    }

    @Test
    public void metalPostKeepsItsColour() {
        aan post = EnumStructure.METAL_POST.getItem();
        // Damage 5 of the post item is named "Blue Metal Post". Its recipe makes 8, and the
        // ingredient at index 4 has damage 4.
        aan bluePost = new aan(post.a(), 1, 5);
        fn.Recipe recipe = TestHost.recipe(bluePost);
        assertEquals(8, recipe.a.a);
        assertEquals(4, recipe.d[4].i());
        assertEquals("Blue Metal Post", ModLoader.getName(bluePost));
        // Placing on the block at height 69 gives a post tile at 70 with color 5, and breaking it
        // drops damage 5. The post item's renderer is EnumStructureRenderer.METAL_POST.
        assertTrue(post.a().a(bluePost, player, world, 9, 69, 9, 1));
        assertEquals(5, ((TileStructurePost) world.b(9, 70, 9)).color);
        assertEquals(5, ((aan) block.getBlockDropped(world, 9, 70, 9, EnumStructure.METAL_POST.getId(), 0).get(0)).i());
        assertSame(EnumStructureRenderer.METAL_POST, MinecraftForgeClient.getItemRenderer(post.c));
    }

    @Test
    public void switchLeverSwitchesTrackBeside() {
        // A pb.t block sits under the track at (20, 70, 0), whose tile is replaced by a SWITCH
        // tile. The lever goes one block east, at x 21.
        world.b(20, 69, 0, pb.t.bO, 0);
        world.b(20, 70, 0, RailcraftBlocks.getBlockTrack().bO, 0);
        world.a(20, 70, 0, EnumTrack.SWITCH.getBlockEntity());
        world.b(21, 70, 0, block.bO, EnumStructure.SWITCH_LEVER.getId());
        IRailPowered track = (IRailPowered) world.b(20, 70, 0);
        assertFalse(track.isPowered());
        // Each block.b activation of the lever flips the track's powered state.
        block.b(world, 21, 70, 0, player);
        assertTrue(track.isPowered());
        block.b(world, 21, 70, 0, player);
        assertFalse(track.isPowered());
    }
}
