/*
 * An abp whose a(boolean) gives 2 while active or hovered and 1 otherwise. The screens set active
 * again after each press.
 */
package railcraft.gui;

import unnamed.abp;

public class GuiToggleButton extends abp {

    public boolean active;

    public GuiToggleButton(int id, int x, int y, int w, int h, String text, boolean active) {
        super(id, x, y, w, h, text);
        this.active = active;
    }

    protected int a(boolean hover) {
        return active || hover ? 2 : 1;
    }
}
