// Stand-in for GuiScreen (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class vp {

    public Minecraft p;
    public int q;
    public int r;
    protected List s = new ArrayList();
    protected nl u;

    public void a(Minecraft mc, int width, int height) {
        p = mc;
        u = new nl();
        q = width;
        r = height;
        s.clear();
        c();
    }

    public void c() {
    }

    protected void a(abp button) {
    }

    public void e() {
    }

    public void a() {
    }

    /**
     * This draws nothing, not even the buttons, unlike the game's screen.
     */
    public void a(int mouseX, int mouseY, float tick) {
    }

    protected void a(int x, int y, int button) {
        for (Object o : new ArrayList(s)) {
            if (button == 0 && ((abp) o).c(p, x, y)) {
                a((abp) o);
            }
        }
    }

    public void b(int x, int y, int u, int v, int width, int height) {
    }
}
