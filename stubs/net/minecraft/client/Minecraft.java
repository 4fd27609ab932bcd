// Stand-in for the Minecraft client (host not available here).
package net.minecraft.client;

import java.io.File;

import unnamed.adl;
import unnamed.ii;
import unnamed.je;
import unnamed.vp;
import unnamed.yw;

public class Minecraft {

    public static Minecraft a;
    public File F;
    public je f;
    public yw h;
    public ii p = new ii();
    public vp s;
    public adl sendQueue;

    public Minecraft(File dir) {
        F = dir;
        a = this;
    }

    public boolean l() {
        return sendQueue != null;
    }

    public adl q() {
        return sendQueue;
    }

    public void a(vp screen) {
        s = screen;
        if (screen != null) {
            // The screen gets a fixed 427 by 240 size here; the real client takes it from the
            // scaled window.
            screen.a(this, 427, 240);
        }
    }
}
