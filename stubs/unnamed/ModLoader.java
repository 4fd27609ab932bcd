// Stand-in for ModLoader (host not available here).
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;

public final class ModLoader {

    public static final List mods = new ArrayList();
    public static final List blocks = new ArrayList();
    public static final Map names = new HashMap();
    public static final Map tileEntities = new HashMap();
    public static final Map entities = new HashMap();
    public static final Map renderers = new HashMap();
    public static final Set inGameHooks = new LinkedHashSet();
    private static int nextRenderId = 1000;

    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(new File(args.length > 0 ? args[0] : "."));
        mc.f = new je();
        mc.h = new yw(mc.f);
        mc.f.a(mc.h);
        int blocksBefore = count(pb.m), itemsBefore = count(yr.e), recipesBefore = fn.a().b().size();
        BaseMod mod = loadMod("unnamed.mod_Railcraft");
        for (int i = 0; i < 20 && inGameHooks.contains(mod); i++) {
            mod.onTickInGame(1.0F, mc);
        }
        int newBlocks = count(pb.m) - blocksBefore;
        System.out.println(mod.getName() + " " + mod.getVersion() + ": blocks " + newBlocks
                + ", items " + (count(yr.e) - itemsBefore - newBlocks)
                + ", recipes " + (fn.a().b().size() - recipesBefore) + ", names " + names.size()
                + ", tile entities " + tileEntities.size() + ", entities " + entities.size());
    }

    private static int count(Object[] list) {
        int n = 0;
        for (Object o : list) {
            if (o != null) {
                n++;
            }
        }
        return n;
    }

    public static BaseMod loadMod(String className) throws Exception {
        BaseMod mod = (BaseMod) Class.forName(className).newInstance();
        mods.add(mod);
        mod.load();
        mod.addRenderer(renderers);
        return mod;
    }

    public static boolean isModLoaded(String name) {
        for (Object mod : mods) {
            if (mod.getClass().getSimpleName().equals(name) || mod.getClass().getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static Logger getLogger() {
        return Logger.getLogger("ModLoader");
    }

    public static Minecraft getMinecraftInstance() {
        return Minecraft.a;
    }

    public static void addRecipe(aan output, Object... recipe) {
        fn.a().a(output, recipe);
    }

    public static void addShapelessRecipe(aan output, Object... recipe) {
        fn.a().b(output, recipe);
    }

    private static Object key(Object o) {
        if (o instanceof aan) {
            return ((aan) o).c + ":" + ((aan) o).i();
        }
        return o instanceof yr ? "" + ((yr) o).bQ : "" + ((pb) o).bO;
    }

    public static void addName(Object o, String name) {
        names.put(key(o), name);
    }

    public static String getName(Object o) {
        String name = (String) names.get(key(o));
        return name != null || !(o instanceof aan) ? name : (String) names.get("" + ((aan) o).c);
    }

    public static void registerBlock(pb block) {
        registerBlock(block, ww.class);
    }

    public static void registerBlock(pb block, Class itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.bO - 256);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        blocks.add(block);
    }

    /**
     * This only fills the map; ModLoader also adds the class to the tile entity id mapping.
     */
    public static void registerTileEntity(Class tileClass, String id) {
        tileEntities.put(id, tileClass);
    }

    /**
     * This only records the id; ModLoader also adds the class to EntityList.
     */
    public static void registerEntityID(Class entityClass, String name, int id) {
        entities.put(entityClass, id);
    }

    /**
     * full3DItem is ignored here; ModLoader records it so the block's item renders in 3D.
     */
    public static int getUniqueBlockModelID(BaseMod mod, boolean full3DItem) {
        return nextRenderId++;
    }

    /**
     * useClock is ignored here; ModLoader uses it to call the hook per tick rather than per frame.
     */
    public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
        if (enable) {
            inGameHooks.add(mod);
        } else {
            inGameHooks.remove(mod);
        }
    }

    public static void openGUI(yw player, vp screen) {
        player.gui = screen;
        getMinecraftInstance().a(screen);
    }
}
