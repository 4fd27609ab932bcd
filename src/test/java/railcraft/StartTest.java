/*
 * Checks what startup and in-game ticks leave behind, using TestHost's directory and Minecraft.a:
 * config and language files, which modules are loaded, the blink flag, chunk anchors, the save
 * file, the coke fuel value and ore-dictionary handlers. main is the entry point for a separate
 * process, so a second start can be run against edited config and language files.
 */
package railcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import forge.MinecraftForge;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.common.ChunkManager;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftSaveData;
import railcraft.common.RailcraftToolItems;
import railcraft.common.api.EnumSignalAspect;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.modules.RailcraftModuleManager.Module;
import railcraft.common.rails.EnumTrack;
import railcraft.common.utility.RollingMachineCraftingManager;
import railcraft.common.utility.TileRollingMachine;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.fn;
import unnamed.je;
import unnamed.mod_Railcraft;
import unnamed.pb;
import unnamed.vd;
import unnamed.yr;

/** Start, tick, fuel, config, language, ore dictionary. */
public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
    }

    /**
     * Started as a child process by TestHost.startProcess: it loads the BuildCraft factory mod,
     * runs ModLoader.main and prints the boarding track's name, which the edited-config test
     * searches for in the output.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.loadMod("buildcraft.api.mod_BuildCraftFactory");
        ModLoader.main(args);
        System.out.println("boarding=" + ModLoader.getName(EnumTrack.BOARDING.getItem()));
    }

    @Test
    public void startWritesConfigAndRegistersModules() {
        File configDir = new File(TestHost.dir, "config/railcraft");
        assertTrue(new File(configDir, "railcraft.cfg").isFile());
        assertTrue(new File(configDir, "language.cfg").isFile());
        for (Module module : new Module[]{Module.CORE, Module.FACTORY, Module.RAILS, Module.SIGNALS, Module.STRUCTURES, Module.AUTOMATION, Module.TRAIN}) {
            assertTrue(module.name(), RailcraftModuleManager.isModuleLoaded(module));
        }
        // This class loads no BuildCraft or IC2 mod itself, so both modules must be off.
        assertFalse(RailcraftModuleManager.isModuleLoaded(Module.BUILDCRAFT));
        assertFalse(RailcraftModuleManager.isModuleLoaded(Module.IC2));
        assertTrue(ModLoader.inGameHooks.contains(mod_Railcraft.instance));
        assertEquals("Boarding Track", ModLoader.getName(EnumTrack.BOARDING.getItem()));
        // An unknown tag comes back unchanged.
        assertEquals("no.such.tag", RailcraftLanguage.getTranslatedString("no.such.tag"));
    }

    @Test
    public void tickFlipsBlinkResetsAnchorsAndSaves() {
        Minecraft minecraft = Minecraft.a;
        boolean blink = EnumSignalAspect.isBlinkOn();
        // setData marks the values dirty, so a tick's save writes railcraft.dat.
        RailcraftSaveData.setData("k", "v");
        // The anchor is registered in the old world, which must then report active chunks.
        ChunkManager.getInstance().registerAnchor(minecraft.f, 0, 64, 0);
        Set chunks = new HashSet();
        ChunkManager.getInstance().getHandler().addActiveChunks(minecraft.f, chunks);
        assertFalse(chunks.isEmpty());
        // Swapping in a fresh je before the ticks means the anchors must be dropped and the save
        // must go to the new world's folder.
        minecraft.f = new je();
        for (int i = 0; i < 10; i++) {
            mod_Railcraft.instance.onTickInGame(1, minecraft);
        }
        // Ten ticks must leave the blink flag different from its starting value.
        assertNotEquals(blink, EnumSignalAspect.isBlinkOn());
        chunks.clear();
        ChunkManager.getInstance().getHandler().addActiveChunks(minecraft.f, chunks);
        assertTrue(chunks.isEmpty());
        // The path uses the name from the new world's A().d(), under saves/.
        assertTrue(new File(TestHost.dir, "saves/" + minecraft.f.A().d() + "/railcraft.dat").isFile());
    }

    @Test
    public void cokeIsFuel() {
        // Coal coke is worth 3200; yr.m gets 0 from this handler.
        assertEquals(3200, mod_Railcraft.instance.addFuel(RailcraftToolItems.getCoalCoke().c, 0));
        assertEquals(0, mod_Railcraft.instance.addFuel(yr.m.bQ, 0));
    }

    @Test
    public void editedConfigAndLanguageChangeTheNextStart() throws Exception {
        File minecraftDir = Files.createTempDirectory("mc").toFile();
        String first = TestHost.startProcess(minecraftDir, "railcraft.StartTest");
        assertTrue(first, first.contains("boarding=Boarding Track"));
        File config = new File(minecraftDir, "config/railcraft/railcraft.cfg");
        File language = new File(minecraftDir, "config/railcraft/language.cfg");
        // Sets the detector and cube block ids and the tank cart item id to 0 and disables
        // signals, so the second start must report fewer blocks and recipes. Boarding Track is
        // also renamed to "Quai" in the language file.
        String text = new String(Files.readAllBytes(config.toPath())).replaceAll("block.detector=\\d+", "block.detector=0")
                .replaceAll("block.cube=\\d+", "block.cube=0")
                .replaceAll("item.cart.tank=\\d+", "item.cart.tank=0")
                .replace("signals=true", "signals=false");
        Files.write(config.toPath(), text.getBytes());
        Files.write(language.toPath(), new String(Files.readAllBytes(language.toPath())).replace("=Boarding Track", "=Quai").getBytes());
        String second = TestHost.startProcess(minecraftDir, "railcraft.StartTest");
        assertTrue(second, second.contains("boarding=Quai"));
        assertTrue(count(second, "blocks") < count(first, "blocks"));
        assertTrue(count(second, "recipes") < count(first, "recipes"));
    }

    /**
     * Reads the number after the first match plus one separator character, up to the next comma:
     * "blocks=42," gives 42.
     */
    private static int count(String out, String what) {
        String rest = out.substring(out.indexOf(what) + what.length() + 1);
        return Integer.parseInt(rest.substring(0, rest.indexOf(',')));
    }

    @Test
    public void oreDictionaryFeedsHandlers() {
        int recipes = fn.a().b().size();
        // Registering "ingotBronze" adds exactly one recipe, appended at index recipes.
        MinecraftForge.registerOre("ingotBronze", new aan(yr.p));
        assertEquals(recipes + 1, fn.a().b().size());
        assertEquals(yr.az.bQ, ((fn.Recipe) fn.a().b().get(recipes)).a.c);
        // A new block with id 4000, registered as "oreCopper", becomes mineable at meta 0.
        pb ore = new vd(4000, 0);
        assertFalse(EntityTunnelBore.isMineableBlock(4000, 0));
        MinecraftForge.registerOre("oreCopper", new aan(ore));
        assertTrue(EntityTunnelBore.isMineableBlock(4000, 0));
        TileRollingMachine machine = new TileRollingMachine();
        // i takes 0, 4 and 8, filling the diagonal of the 3x3 matrix. That matches nothing until
        // yr.n is registered as "ingotSteel"; afterwards it matches the recipe whose output id
        // equals rebar's.
        for (int i = 0; i < 9; i += 4) {
            machine.a(i, new aan(yr.n));
        }
        assertNull(RollingMachineCraftingManager.getInstance().findMatchingRecipe(machine.getCraftMatrix()));
        MinecraftForge.registerOre("ingotSteel", new aan(yr.n));
        assertEquals(RailcraftPartItems.getRebar(8).c, RollingMachineCraftingManager.getInstance().findMatchingRecipe(machine.getCraftMatrix()).c);
    }
}
