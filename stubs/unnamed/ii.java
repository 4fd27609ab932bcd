// Stand-in for RenderEngine (host not available here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ii {

    private final Map textures = new HashMap();
    public int bound;

    /**
     * Hands out 1, 2 and so on per new name and loads no image.
     */
    public int b(String name) {
        if (!textures.containsKey(name)) {
            textures.put(name, textures.size() + 1);
        }
        return (Integer) textures.get(name);
    }

    public void b(int texture) {
        bound = texture;
    }
}
