// Stand-in for Forge's MinecraftForge (host not available here).
package forge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseMod;
import unnamed.aan;
import unnamed.ama;
import unnamed.pb;
import unnamed.yr;

public class MinecraftForge {

    public static final List oreHandlers = new ArrayList();
    public static final Map oreDict = new LinkedHashMap();
    public static final Map minecarts = new LinkedHashMap();
    public static final Map harvestLevels = new HashMap();
    public static final Map guiHandlers = new HashMap();
    public static final Map entities = new HashMap();

    static {
        registerMinecart(ama.class, 0, new aan(yr.az));
        registerMinecart(ama.class, 1, new aan(yr.aN));
        registerMinecart(ama.class, 2, new aan(yr.aO));
    }

    public static void registerOreHandler(IOreHandler handler) {
        oreHandlers.add(handler);
        for (Iterator it = oreDict.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            for (Object ore : (List) e.getValue()) {
                handler.registerOre((String) e.getKey(), (aan) ore);
            }
        }
    }

    public static void registerOre(String oreClass, aan ore) {
        if (!oreDict.containsKey(oreClass)) {
            oreDict.put(oreClass, new ArrayList());
        }
        ((List) oreDict.get(oreClass)).add(ore);
        for (Object h : oreHandlers) {
            ((IOreHandler) h).registerOre(oreClass, ore);
        }
    }

    public static void registerCraftingHandler(ICraftingHandler handler) {
        ForgeHooks.craftingHandlers.add(handler);
    }

    public static void registerEntityInteractHandler(IEntityInteractHandler handler) {
        ForgeHooks.entityInteractHandlers.add(handler);
    }

    public static void registerChunkLoadHandler(IChunkLoadHandler handler) {
        ForgeHooks.chunkLoadHandlers.add(handler);
    }

    public static void registerConnectionHandler(IConnectionHandler handler) {
        ForgeHooks.connectionHandlers.add(handler);
    }

    public static void setGuiHandler(BaseMod mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public static IGuiHandler getGuiHandler(BaseMod mod) {
        return (IGuiHandler) guiHandlers.get(mod);
    }

    public static void registerMinecart(Class cart, aan item) {
        registerMinecart(cart, 0, item);
    }

    public static void registerMinecart(Class cart, int type, aan item) {
        minecarts.put(Arrays.asList(cart, type), item);
    }

    public static aan getItemForCart(Class cart) {
        return getItemForCart(cart, 0);
    }

    public static aan getItemForCart(Class cart, int type) {
        aan item = (aan) minecarts.get(Arrays.asList(cart, type));
        return item == null ? null : item.k();
    }

    private static List findCart(aan item) {
        for (Iterator it = minecarts.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (((aan) e.getValue()).a(item)) {
                return (List) e.getKey();
            }
        }
        return null;
    }

    public static Class getCartClassForItem(aan item) {
        List cart = findCart(item);
        return cart == null ? null : (Class) cart.get(0);
    }

    public static int getCartTypeForItem(aan item) {
        List cart = findCart(item);
        return cart == null ? -1 : ((Integer) cart.get(1)).intValue();
    }

    public static void setBlockHarvestLevel(pb block, int meta, String tool, int level) {
        harvestLevels.put(Arrays.asList(block.bO, meta, tool), level);
    }

    /**
     * Only the id is stored here; Forge also uses mod, range, frequency and velocity to track the
     * entity over the network.
     */
    public static void registerEntity(Class entity, NetworkMod mod, int id, int range, int frequency, boolean velocity) {
        entities.put(entity, id);
    }
}
