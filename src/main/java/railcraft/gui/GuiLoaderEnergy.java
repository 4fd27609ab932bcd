/*
 * Extends the energy screen with one toggle for the loader's waitTillEmpty flag, labelled Wait
 * till Full, and shows the transfer rate as text below the figures.
 */
package railcraft.gui;

import railcraft.common.utility.TileEnergyLoader;

import unnamed.aak;
import unnamed.abp;

public class GuiLoaderEnergy extends GuiEnergyDevice {

    private final TileEnergyLoader tile;

    public GuiLoaderEnergy(aak player, TileEnergyLoader tile) {
        super(player, tile, tile, tile);
        this.tile = tile;
    }

    @Override
    public void c() {
        super.c();
        // super.c() runs first, but s is cleared straight after, so only the toggle remains.
        s.clear();
        s.add(new GuiToggleButton(0, left() + 75, top() + 18, 70, 20, "Wait till Full", tile.waitTillEmpty()));
    }

    protected void a(abp button) {
        tile.setWaitTillEmpty(!tile.waitTillEmpty());
        ((GuiToggleButton) button).active = tile.waitTillEmpty();
    }

    protected void d() {
        super.d();
        u.b("Rate: " + tile.getTransferRate(), 90, 67, 0x404040);
    }
}
