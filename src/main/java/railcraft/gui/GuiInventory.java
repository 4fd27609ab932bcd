package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.network.INetworkEntity;
import railcraft.common.network.PacketGuiReturn;

import unnamed.cy;
import unnamed.dd;
import unnamed.gb;

/**
 * A screen with slots: label, background and, where it has settings, the entity sent back to the host on close.
 */
public class GuiInventory extends gb {

    private final String label;
    private final String texture;
    private final INetworkEntity entity;

    public GuiInventory(dd container, String label, String texture, INetworkEntity entity) {
        super(container);
        this.label = label;
        this.texture = texture;
        this.entity = entity;
    }

    protected int left() {
        // Centres with integer halving: q 427 and b 176 give 125, with odd remainders dropped.
        return (q - b) / 2;
    }

    protected int top() {
        return (r - c) / 2;
    }

    protected void d() {
        u.b(label, (b - u.a(label)) / 2, 6, 0x404040);
        // The inventory caption is drawn at c - 94, which is 94 above the bottom edge.
        u.b(cy.a("container.inventory"), 8, c - 96 + 2, 0x404040);
    }

    protected void a(float f, int i, int j) {
        // The texture path is resolved to an id, then bound before the background quad is drawn.
        int tex = p.p.b(texture);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        p.p.b(tex);
        b(left(), top(), 0, 0, b, c);
    }

    @Override
    public void e() {
        super.e();
        // super.e() runs first. A packet built from the entity is sent only when an entity was
        // given and this side is not the host.
        if (entity != null && Railcraft.gameIsNotHost()) {
            PacketGuiReturn pkt = new PacketGuiReturn(entity);
            Railcraft.sendPacket(pkt.getPacket());
        }
    }
}
