/*
 * Shows the train dispenser with the same ContainerInventory arguments as the item loader (9, 8,
 * 18), on gui_loader.png and with no network entity.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.TileDispenserTrain;

import unnamed.aak;

public class GuiDispenserTrain extends GuiInventory {

    public GuiDispenserTrain(aak player, TileDispenserTrain tile) {
        super(new ContainerInventory(player, tile, 9, 8, 18), tile.c(), "/railcraft/textures/gui_loader.png", null);
    }
}
