// Stand-in for GuiContainer (host not available here).
package unnamed;

public abstract class gb extends vp {

    public dd d;
    protected int b = 176;
    protected int c = 166;

    public gb(dd container) {
        d = container;
    }

    protected void d() {
    }

    public void e() {
        if (p.h != null) {
            d.a(p.h);
        }
    }

    protected abstract void a(float tick, int mouseX, int mouseY);

    /**
     * Skips the slots and the held stack, which the game also draws.
     */
    public void a(int mouseX, int mouseY, float tick) {
        a(tick, mouseX, mouseY);
        d();
    }
}
