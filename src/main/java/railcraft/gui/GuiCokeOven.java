/*
 * Lays the oven's slots 0, 1 and 2 along y 35. After super.a, it draws one progress image at (79,
 * 34) whose width is the cook progress scaled to 24, plus one pixel.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.TileCokeOven;

import unnamed.aak;

public class GuiCokeOven extends GuiInventory {

    private final TileCokeOven tile;

    public GuiCokeOven(aak player, TileCokeOven tile) {
        super(new ContainerInventory(player, tile, 0, 0, 0).add(0, 56, 35).add(1, 116, 35).add(2, 142, 35),
                tile.c(), "/railcraft/textures/gui_coke_oven.png", null);
        this.tile = tile;
    }

    protected void a(float f, int i, int j) {
        super.a(f, i, j);
        b(left() + 79, top() + 34, 176, 14, tile.getCookProgressScaled(24) + 1, 16);
    }
}
