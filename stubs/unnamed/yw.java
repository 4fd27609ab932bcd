// Stand-in for Minecraft 1.2.5 EntityPlayer (host not available here).
package unnamed;

import forge.IGuiHandler;
import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class yw extends acq {

    public aak ap = new aak(this);
    public wq aT = new wq();
    public final List chat = new ArrayList();
    public final Map stats = new HashMap();
    public Object gui;
    public boolean sneaking;
    public float exhaustion;

    public yw(xd w) {
        super(w);
    }

    public aan av() {
        return ap.b();
    }

    public void b(String message) {
        chat.add(message);
    }

    public yy b(aan s) {
        // Drops at the player's feet with no motion or pickup delay, unlike the real method, which
        // throws from eye height.
        yy item = new yy(k, o, p, q, s);
        k.a(item);
        return item;
    }

    public void a(io inventory) {
        gui = inventory;
    }

    public void openGui(BaseMod mod, int id, xd w, int x, int y, int z) {
        IGuiHandler h = MinecraftForge.getGuiHandler(mod);
        Object screen = h == null ? null : h.getGuiElement(id, this, w, x, y, z);
        if (screen != null) {
            ModLoader.openGUI(this, (vp) screen);
        }
    }

    public void af() {
        gui = null;
    }

    public boolean ah() {
        return sneaking;
    }

    public void a(ahf stat, int n) {
        if (stat != null) {
            stats.put(stat, n + (stats.containsKey(stat) ? (Integer) stats.get(stat) : 0));
        }
    }

    public void c(float amount) {
        exhaustion += amount;
    }
}
