/*
 * Screen for a TileEnergyUnloader, with slots from a ContainerEnergyLoader. A toggle button
 * mirrors the tile's wait-till-empty flag, and pressing it flips the flag on the tile. Other
 * methods draw the stored energy, capacity, rate and a scaled bar. Non-host games send a
 * PacketGuiReturn for the tile from e(), and a() swaps in whatever TileEnergyUnloader now sits at
 * the tile's coordinates.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.network.PacketGuiReturn;
import railcraft.common.utility.ContainerEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;

import unnamed.aak;
import unnamed.abp;
import unnamed.gb;
import unnamed.kw;

public class GuiUnloaderEnergy extends gb {

    private static final String LABEL = "Energy Unloader";
    private static final String BUTTON1 = "Wait till Empty";
    private TileEnergyUnloader tile;

    public GuiUnloaderEnergy(aak inventoryPlayer, TileEnergyUnloader tile) {
        super(new ContainerEnergyLoader(inventoryPlayer, tile));
        this.tile = tile;
    }

    @Override
    public void c() {
        super.c();
        // With no tile there is no flag to mirror, so the button list is left as the superclass
        // built it.
        if (tile == null) {
            return;
        }
        // Clearing first means each call leaves exactly one toggle in s, however often c() runs.
        s.clear();
        int xOffset = (q - b) / 2;
        int yOffset = (r - c) / 2;
        s.add(new GuiToggleButton(0, xOffset + 75, yOffset + 18, 70, 20, BUTTON1, tile.waitTillEmpty()));
    }

    protected void a(abp guibutton) {
        if (tile == null) {
            return;
        }
        // Only a button whose f is 0 is handled; the single toggle is built with 0 as its first
        // argument. Its active state is read back from the tile after the flip, so it always
        // matches the stored flag.
        if (guibutton.f == 0) {
            tile.setWaitTillEmpty(!tile.waitTillEmpty());
            ((GuiToggleButton) guibutton).active = tile.waitTillEmpty();
        }
    }

    protected void d() {
        int sWidth = u.a(tile.c());
        int sPos = b / 2 - sWidth / 2;
        u.b(LABEL, sPos, 6, 0x404040);
        u.b(Integer.toString(tile.getEnergy()), 30, 55, 0x404040);
        StringBuilder capacity = new StringBuilder("/").append(tile.getCapacity());
        u.b(capacity.toString(), 28, 65, 0x404040);
        u.b("Rate: "+ tile.getTransferRate(), 90, 67, 0x404040);

    }

    protected void a(float f, int i, int j) {
        int texture = p.p.b("/railcraft/textures/gui_energy_loader.png");
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        p.p.b(texture);
        int x = (q - b) / 2;
        int y = (r - c) / 2;
        b(x, y, 0, 0, b, c);
        // The bar is skipped at zero energy; otherwise its width argument is
        // getEnergyBarScaled(24), a value scaled against 24.
        if (tile.getEnergy() > 0) {
            int energy = tile.getEnergyBarScaled(24);
            b(x + 31, y + 34, 176, 14, energy, 17);
        }
    }

    @Override
    public void e() {
        super.e();
        if (Railcraft.gameIsNotHost()) {
            PacketGuiReturn pkt = new PacketGuiReturn(tile);
            Railcraft.sendPacket(pkt.getPacket());
        }
    }

    @Override
    public void a() {
        super.a();
        kw newTile = tile.i.b(tile.getX(), tile.getY(), tile.getZ());
        // instanceof also rejects null, so an empty position or a different tile type both lead to
        // p.h.af() instead of a reassignment.
        if (newTile instanceof TileEnergyUnloader) {
            tile = (TileEnergyUnloader) newTile;
        } else {
            p.h.af();
        }

    }
}
