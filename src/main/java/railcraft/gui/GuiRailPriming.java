/*
 * Edits a priming track's fuse through get and set, with 0 and 500 passed to GuiNumber as bounds.
 */
package railcraft.gui;

import railcraft.common.rails.TileRailPriming;

public class GuiRailPriming extends GuiNumber {

    private final TileRailPriming tile;

    public GuiRailPriming(TileRailPriming tile) {
        super("Priming Track", tile, "Fuse", 0, 500);
        this.tile = tile;
    }

    protected int get() {
        return tile.getFuse();
    }

    protected void set(int value) {
        tile.setFuse(value);
    }
}
