/*
 * Edits a launcher track's launch force through get and set, with 5 and 40 passed to GuiNumber as
 * bounds.
 */
package railcraft.gui;

import railcraft.common.rails.TileRailLauncher;

public class GuiRailLauncher extends GuiNumber {

    private final TileRailLauncher tile;

    public GuiRailLauncher(TileRailLauncher tile) {
        super("Launcher Track", tile, "Launch Force", 5, 40);
        this.tile = tile;
    }

    protected int get() {
        return tile.getLaunchForce();
    }

    protected void set(int value) {
        tile.setLaunchForce(value);
    }
}
