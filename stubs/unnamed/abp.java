// Stand-in for GuiButton (host not available here).
package unnamed;

import net.minecraft.client.Minecraft;

public class abp {

    public int a;
    public int b;
    public int c;
    public int d;
    public String e;
    public int f;
    public boolean g = true;
    public boolean h = true;

    public abp(int id, int x, int y, int width, int height, String text) {
        f = id;
        c = x;
        d = y;
        a = width;
        b = height;
        e = text;
    }

    /**
     * This draws nothing in this stub.
     */
    public void a(Minecraft mc, int mouseX, int mouseY) {
    }

    public boolean c(Minecraft mc, int mouseX, int mouseY) {
        return g && h && mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
    }
}
