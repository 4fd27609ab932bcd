/*
 * Shows the rolling machine with a ContainerWorkCart over the tile, on the crafting texture. After
 * super.a() it hands the tile's craft matrix to d.a.
 */
package railcraft.gui;

import railcraft.common.carts.ContainerWorkCart;
import railcraft.common.utility.TileRollingMachine;

import unnamed.aak;

public class GuiRollingMachine extends GuiInventory {

    private final TileRollingMachine tile;

    public GuiRollingMachine(aak player, TileRollingMachine tile) {
        super(new ContainerWorkCart(player, tile), "Rolling Machine", "/gui/crafting.png", null);
        this.tile = tile;
    }

    @Override
    public void a() {
        super.a();
        d.a(tile.getCraftMatrix());
    }
}
