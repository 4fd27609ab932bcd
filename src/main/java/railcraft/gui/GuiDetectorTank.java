/*
 * Shows the tank detector with ContainerInventory arguments 1, 80, 35 on gui_loader.png, and
 * passes null as the last GuiInventory argument.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.detector.TileDetectorTank;

import unnamed.aak;

public class GuiDetectorTank extends GuiInventory {

    public GuiDetectorTank(aak player, TileDetectorTank tile) {
        super(new ContainerInventory(player, tile, 1, 80, 35), tile.c(), "/railcraft/textures/gui_loader.png", null);
    }
}
