// Stand-in for ModLoader's BaseMod (host not available here).
package unnamed;

import java.util.Map;

import net.minecraft.client.Minecraft;

public abstract class BaseMod {

    public abstract String getVersion();

    public abstract void load();

    public String getName() {
        return getClass().getSimpleName();
    }

    public int addFuel(int id, int damage) {
        return 0;
    }

    public void addRenderer(Map entityRenderMap) {
    }

    public boolean onTickInGame(float tick, Minecraft mc) {
        return false;
    }

    public boolean renderWorldBlock(vl renderer, ali world, int x, int y, int z, pb block, int model) {
        return false;
    }
}
