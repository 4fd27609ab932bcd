/*
 * Edits the detector's train size through GuiNumber, clamped to 1 to 100.
 */
package railcraft.gui;

import railcraft.common.detector.TileDetectorTrain;

public class GuiDetectorTrain extends GuiNumber {

    private final TileDetectorTrain tile;

    public GuiDetectorTrain(TileDetectorTrain tile) {
        super("Detector - Train", tile, "Train Size", 1, 100);
        this.tile = tile;
    }

    protected int get() {
        return tile.getTrainSize();
    }

    protected void set(int value) {
        // The short cast cannot overflow, because GuiNumber clamps the value to at most 100.
        tile.setTrainSize((short) value);
    }
}
