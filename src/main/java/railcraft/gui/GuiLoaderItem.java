/*
 * Shows any IItemLoader with ContainerInventory arguments 9, 8, 18 on gui_loader.png and no
 * network entity.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.IItemLoader;

import unnamed.aak;

public class GuiLoaderItem extends GuiInventory {

    public GuiLoaderItem(aak player, IItemLoader tile) {
        super(new ContainerInventory(player, tile, 9, 8, 18), tile.c(), "/railcraft/textures/gui_loader.png", null);
    }
}
