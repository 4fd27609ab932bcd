/*
 * Entries 0 and 1 cycle the controller box's default and powered signal aspects. Each press
 * advances one aspect and calls c() again, which rebuilds s so the labels show the new names.
 */
package railcraft.gui;

import railcraft.common.api.EnumSignalAspect;
import railcraft.common.structures.TileStructureControllerBox;

import unnamed.abp;

public class GuiControllerBox extends GuiBasic {

    private final TileStructureControllerBox tile;

    public GuiControllerBox(TileStructureControllerBox tile) {
        super("Controller Box", tile);
        this.tile = tile;
    }

    @Override
    public void c() {
        s.clear();
        s.add(new abp(0, left() + 13, top() + 40, 150, 20, "Default: " + tile.getDefaultAspect().name()));
        s.add(new abp(1, left() + 13, top() + 70, 150, 20, "Powered: " + tile.getPoweredAspect().name()));
    }

    protected void a(abp button) {
        if (button.f == 0) {
            tile.setDefaultAspect(next(tile.getDefaultAspect()));
        } else {
            tile.setPoweredAspect(next(tile.getPoweredAspect()));
        }
        c();
    }

    private static EnumSignalAspect next(EnumSignalAspect aspect) {
        // Wraps past the last aspect: with N aspects, id N - 1 gives (N - 1 + 1) % N = 0. The
        // entries treat ids as running from 0 to N - 1.
        return EnumSignalAspect.fromId((aspect.getId() + 1) % EnumSignalAspect.values().length);
    }
}
