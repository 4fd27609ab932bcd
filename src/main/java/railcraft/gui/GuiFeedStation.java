/*
 * Feed station screen: the station's slots are laid out one per row (cols 1) from x 80, y 35, and
 * a null entity means closing sends nothing back.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.TileFeedStation;

import unnamed.aak;

public class GuiFeedStation extends GuiInventory {

    public GuiFeedStation(aak player, TileFeedStation tile) {
        super(new ContainerInventory(player, tile, 1, 80, 35), tile.c(), "/railcraft/textures/gui_loader.png", null);
    }
}
