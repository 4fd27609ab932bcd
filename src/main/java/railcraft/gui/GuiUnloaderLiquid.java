/*
 * Screen for a TileLiquidUnloader, with slots from a ContainerLiquidUnloader. It draws a title, a
 * Filter label and a shared loader background. One wide toggle both shows and flips the tile's
 * wait-till-empty flag, and its text carries the flag's value. Non-host games send a
 * PacketGuiReturn for the tile from e().
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.network.PacketGuiReturn;
import railcraft.common.utility.ContainerLiquidUnloader;
import railcraft.common.utility.TileLiquidUnloader;

import unnamed.aak;
import unnamed.abp;
import unnamed.gb;

public class GuiUnloaderLiquid extends gb {

    private static final String LABEL = "Liquid Unloader";
    private final TileLiquidUnloader tile;

    public GuiUnloaderLiquid(aak inventoryPlayer, TileLiquidUnloader tile) {
        super(new ContainerLiquidUnloader(inventoryPlayer, tile));
        this.tile = tile;
    }

    @Override
    public void c() {
        super.c();
        // Without a tile there is no flag to build the toggle from, so the button list is left
        // untouched.
        if (tile == null)
            return;
        s.clear();
        int xOffset = (q - b) / 2;
        int yOffset = (r - c) / 2;
        // The flag's value is part of the text, e.g. "Wait till Cart is Empty: true".
        String button0 = "Wait till Cart is Empty: " + tile.waitTillEmpty();
        s.add(new GuiToggleButton(0, xOffset + 13, yOffset + 50, 150, 20, button0, tile.waitTillEmpty()));
    }

    protected void d() {
        int sWidth = u.a(LABEL);
        int sPos = b / 2 - sWidth / 2;
        // The title is centred by subtracting half its measured width from half of b.
        u.b(LABEL, sPos, 6, 0x404040);
        u.b("Filter", 85, 29, 0x404040);
    }

    protected void a(float f, int i, int j) {
        int texture = p.p.b("/railcraft/textures/gui_loader.png");
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        p.p.b(texture);
        int x = (q - b) / 2;
        int y = (r - c) / 2;
        b(x, y, 0, 0, b, c);
    }

    protected void a(abp guibutton) {
        if (tile == null)
            return;
        // Only the toggle created in c() with first argument 0 reacts here.
        if (guibutton.f == 0) {
            tile.setWaitTillEmpty(!tile.waitTillEmpty());
            // The text is rebuilt in the same format c() used, so after a flip it reads the new
            // true or false and matches the active state set next.
            guibutton.e = "Wait till Cart is Empty: " + tile.waitTillEmpty();
            ((GuiToggleButton) guibutton).active = tile.waitTillEmpty();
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
}
