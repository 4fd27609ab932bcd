/*
 * Shows the cart dispenser using ContainerInventory arguments 3, 62, 35, the shared gui_loader.png
 * background and no network entity.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.TileDispenserCart;

import unnamed.aak;

public class GuiDispenserCart extends GuiInventory {

    public GuiDispenserCart(aak player, TileDispenserCart tile) {
        super(new ContainerInventory(player, tile, 3, 62, 35), tile.c(), "/railcraft/textures/gui_loader.png", null);
    }
}
