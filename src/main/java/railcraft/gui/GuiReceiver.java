/*
 * Builds one toggle per EnumSignalAspect in a two-column grid, each switching whether the receiver
 * box acts on that aspect. The caller's text is drawn centred 24 below top().
 */
package railcraft.gui;

import railcraft.common.api.EnumSignalAspect;
import railcraft.common.structures.TileStructureReceiverBox;

import unnamed.abp;

public class GuiReceiver extends GuiBasic {

    private final String text;
    private final TileStructureReceiverBox tile;

    public GuiReceiver(String label, String text, TileStructureReceiverBox tile) {
        super(label, tile);
        this.text = text;
        this.tile = tile;
    }

    @Override
    public void c() {
        s.clear();
        for (EnumSignalAspect aspect : EnumSignalAspect.values()) {
            int i = aspect.ordinal();
            // The ordinal picks the cell: ordinal 3 lands in column 3 % 2 = 1 (x = left() + 90)
            // and row 3 / 2 = 1 (y = top() + 64).
            s.add(new GuiToggleButton(i, left() + 8 + i % 2 * 82, top() + 40 + i / 2 * 24, 78, 20, aspect.name(), tile.doesActionOnAspect(aspect)));
        }
    }

    protected void a(abp button) {
        // The entry id is the ordinal but is read back through fromId, so the aspects' ids and
        // ordinals have to agree.
        EnumSignalAspect aspect = EnumSignalAspect.fromId(button.f);
        tile.doActionOnAspect(aspect, !tile.doesActionOnAspect(aspect));
        ((GuiToggleButton) button).active = tile.doesActionOnAspect(aspect);
    }

    public void a(int x, int y, float f) {
        super.a(x, y, f);
        drawCentered(text, 24);
    }
}
