/*
 * Edits the TNT cart's fuse through GuiNumber, clamped to 0 to 500, reading it with getFuse and
 * writing it with setFuse.
 */
package railcraft.gui;

import railcraft.common.carts.EntityCartTNT;

public class GuiCartTNTFuse extends GuiNumber {

    private final EntityCartTNT cart;

    public GuiCartTNTFuse(EntityCartTNT cart) {
        super("TNT Cart Fuse", cart, "Fuse", 0, 500);
        this.cart = cart;
    }

    protected int get() {
        return cart.getFuse();
    }

    protected void set(int value) {
        cart.setFuse(value);
    }
}
