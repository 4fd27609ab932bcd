/*
 * Draws the bore as block pb.ai through its own vl, raised 0.4 and turned by 180 minus yaw about
 * the y axis. The push and pop keep the transform local to this call.
 */
package railcraft.render;

import org.lwjgl.opengl.GL11;

import unnamed.nn;
import unnamed.pb;
import unnamed.um;
import unnamed.vl;

public class RenderTunnelBore extends um {

    private final vl blocks = new vl();

    public RenderTunnelBore() {
        g = 0.5F;
    }

    @Override
    public void a(nn bore, double x, double y, double z, float yaw, float time) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y + 0.4F, (float) z);
        GL11.glRotatef(180F - yaw, 0F, 1F, 0F);
        a("/terrain.png");
        blocks.a(pb.ai, 0, 1F);
        GL11.glPopMatrix();
    }
}
