/*
 * Shows a crafting-grid screen for a work cart through a ContainerWorkCart built from the player's
 * inventory and the cart, drawing localized captions over the crafting texture.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.carts.ContainerWorkCart;
import railcraft.common.carts.EntityCartWork;

import unnamed.aak;
import unnamed.cy;
import unnamed.gb;

public class GuiWorkCart extends gb {

    public GuiWorkCart(aak inventoryplayer, EntityCartWork cart) {
        super(new ContainerWorkCart(inventoryplayer, cart));
    }

    protected void d() {
        u.b(cy.a("container.crafting"), 28, 6, 0x404040);
        u.b(cy.a("container.inventory"), 8, c - 96 + 2, 0x404040);
    }

    protected void a(float f, int x, int y) {
        int texture = p.p.b("/gui/crafting.png");
        // Resets the colour to opaque white so the texture is drawn untinted.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        p.p.b(texture);
        // Each offset halves a difference, so 400 and 176 give 112.
        int i = (q - b) / 2;
        int j = (r - c) / 2;
        b(i, j, 0, 0, b, c);
    }
}
