/*
 * One entry cycles the detector through TileDetectorAnimal.NAMES. The press writes the new name
 * into button.e instead of rebuilding s.
 */
package railcraft.gui;

import railcraft.common.detector.TileDetectorAnimal;

import unnamed.abp;

public class GuiDetectorAnimal extends GuiBasic {

    private final TileDetectorAnimal tile;

    public GuiDetectorAnimal(TileDetectorAnimal tile) {
        super("Detector - Animal", tile);
        this.tile = tile;
    }

    @Override
    public void c() {
        s.clear();
        s.add(new abp(0, left() + 13, top() + 50, 150, 20, TileDetectorAnimal.NAMES[tile.getAnimal()]));
    }

    protected void a(abp button) {
        // The modulo sends the last name back to index 0.
        tile.setAnimal((tile.getAnimal() + 1) % TileDetectorAnimal.NAMES.length);
        button.e = TileDetectorAnimal.NAMES[tile.getAnimal()];
    }
}
