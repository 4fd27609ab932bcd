// Stand-in for Forge's MinecraftForgeClient (host not available here).
package forge;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MinecraftForgeClient {

    public static final Set preloadedTextures = new HashSet();
    public static final Map itemRenderers = new HashMap();
    public static String boundTexture;

    public static void preloadTexture(String texture) {
        preloadedTextures.add(texture);
    }

    /**
     * This only records the name; Forge binds the texture through the render engine.
     */
    public static void bindTexture(String texture) {
        boundTexture = texture;
    }

    public static void unbindTexture() {
        boundTexture = null;
    }

    public static void registerItemRenderer(int itemId, IItemRenderer renderer) {
        itemRenderers.put(itemId, renderer);
    }

    public static IItemRenderer getItemRenderer(int itemId) {
        return (IItemRenderer) itemRenderers.get(itemId);
    }
}
