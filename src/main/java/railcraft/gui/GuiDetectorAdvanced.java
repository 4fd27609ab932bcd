package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.detector.TileDetectorAdvanced;

import unnamed.ModLoader;

/**
 * Opened on the client alone: its filter slots sit beside the client player's inventory.
 */
public class GuiDetectorAdvanced extends GuiInventory {

    public GuiDetectorAdvanced(TileDetectorAdvanced tile) {
        super(new ContainerInventory(ModLoader.getMinecraftInstance().h.ap, tile, 9, 8, 35), tile.c(), "/railcraft/textures/gui_loader.png", tile);
    }
}
