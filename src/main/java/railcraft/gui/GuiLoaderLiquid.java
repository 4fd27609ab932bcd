/*
 * One toggle flips the liquid loader's waitTillEmpty. Its active flag is then read back from the
 * tile. Because the tile is also the GuiBasic entity, the change travels back to the host as
 * GuiBasic does.
 */
package railcraft.gui;

import railcraft.common.utility.TileLiquidLoader;

import unnamed.abp;

public class GuiLoaderLiquid extends GuiBasic {

    private final TileLiquidLoader tile;

    public GuiLoaderLiquid(TileLiquidLoader tile) {
        super("Liquid Loader", tile);
        this.tile = tile;
    }

    @Override
    public void c() {
        s.clear();
        s.add(new GuiToggleButton(0, left() + 13, top() + 50, 150, 20, "Wait till Cart is Full", tile.waitTillEmpty()));
    }

    protected void a(abp button) {
        tile.setWaitTillEmpty(!tile.waitTillEmpty());
        ((GuiToggleButton) button).active = tile.waitTillEmpty();
    }
}
