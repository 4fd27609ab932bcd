/*
 * Draws a fixed 176 by 166 panel from gui_basic.png with the label centred 6 below top(). When e()
 * runs off the host, it sends a PacketGuiReturn built from the entity. Subclasses offset
 * everything from left() and top().
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.network.INetworkEntity;
import railcraft.common.network.PacketGuiReturn;

import unnamed.vp;

/**
 * A screen without slots: label and background; the settings go back to the host on close.
 */
public class GuiBasic extends vp {

    private final String label;
    private final INetworkEntity entity;

    public GuiBasic(String label, INetworkEntity entity) {
        this.label = label;
        this.entity = entity;
    }

    protected int left() {
        // This is half of the amount by which q exceeds 176; for example, q of 427 gives (427 -
        // 176) / 2 = 125.
        return (q - 176) / 2;
    }

    protected int top() {
        return (r - 166) / 2;
    }

    protected void drawCentered(String text, int y) {
        // x is half of q minus u.a(text), so the text is centred across q rather than the panel; y
        // is relative to top().
        u.b(text, (q - u.a(text)) / 2, top() + y, 0x404040);
    }

    public void a(int x, int y, float f) {
        int texture = p.p.b("/railcraft/textures/gui_basic.png");
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        p.p.b(texture);
        b(left(), top(), 0, 0, 176, 166);
        drawCentered(label, 6);
        // The panel goes down before super.a, so whatever super.a draws lands over it.
        super.a(x, y, f);
    }

    @Override
    public void e() {
        if (Railcraft.gameIsNotHost()) {
            PacketGuiReturn pkt = new PacketGuiReturn(entity);
            Railcraft.sendPacket(pkt.getPacket());
        }
    }
}
