/*
 * Subclasses supply get and set. Entry ids 0 to 3 index STEPS, so a press adds that step to get()
 * and clamps it before set. a(int, int, float) draws the name and the current value 40 below
 * top().
 */
package railcraft.gui;

import railcraft.common.network.INetworkEntity;

import unnamed.abp;

/**
 * A number setting with -10, -1, +1, +10 buttons, kept between min and max.
 */
public abstract class GuiNumber extends GuiBasic {

    private static final int[] STEPS = {-10, -1, 1, 10};
    private final String name;
    private final int min;
    private final int max;

    protected GuiNumber(String label, INetworkEntity entity, String name, int min, int max) {
        super(label, entity);
        this.name = name;
        this.min = min;
        this.max = max;
    }

    protected abstract int get();

    protected abstract void set(int value);

    @Override
    public void c() {
        s.clear();
        for (int i = 0; i < STEPS.length; i++) {
            // Entries start at left() + 13 and are spaced 38 apart, each 36 wide. Positive steps
            // get a plus sign; negative ones carry their own minus.
            s.add(new abp(i, left() + 13 + i * 38, top() + 60, 36, 20, (STEPS[i] > 0 ? "+" : "") + STEPS[i]));
        }
    }

    protected void a(abp button) {
        set(Math.max(min, Math.min(max, get() + STEPS[button.f])));
    }

    public void a(int x, int y, float f) {
        super.a(x, y, f);
        drawCentered(name + ": " + get(), 40);
    }
}
