/*
 * Places the furnace's slots 0 and 1 at x 56 and slot 2 at (116, 35). After super.a, it overlays a
 * burn image and a cook image whose sizes come from the tile's scaled progress.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.utility.TileBlastFurnace;

import unnamed.aak;

public class GuiBlastFurnace extends GuiInventory {

    private final TileBlastFurnace tile;

    public GuiBlastFurnace(aak player, TileBlastFurnace tile) {
        super(new ContainerInventory(player, tile, 0, 0, 0).add(0, 56, 17).add(1, 56, 53).add(2, 116, 35),
                tile.c(), "/railcraft/textures/gui_blast_furnace.png", null);
        this.tile = tile;
    }

    protected void a(float f, int i, int j) {
        super.a(f, i, j);
        if (tile.isBurning()) {
            int burn = tile.getBurnProgressScaled(12);
            // The image grows upward: burn 12 starts at top() + 36 and is 14 tall, while burn 0
            // leaves only 2 rows at top() + 48.
            b(left() + 56, top() + 48 - burn, 176, 12 - burn, 14, burn + 2);
        }
        // The width is the scaled cook progress plus one, so it is still 1 pixel at zero progress.
        b(left() + 79, top() + 34, 176, 14, tile.getCookProgressScaled(24) + 1, 16);
    }
}
