// Stand-in for Minecraft 1.2.5 ItemBlock (host not available here).
package unnamed;

public class ww extends yr {

    public final int a;

    public ww(int i) {
        super(i);
        a = i + 256;
    }

    public boolean a(aan s, yw player, xd w, int x, int y, int z, int side) {
        x += side == 4 ? -1 : side == 5 ? 1 : 0;
        y += side == 0 ? -1 : side == 1 ? 1 : 0;
        z += side == 2 ? -1 : side == 3 ? 1 : 0;
        pb b = pb.m[a];
        // It lacks the game's height-limit check and placement sound.
        if (s.a == 0 || !b.e(w, x, y, z) || !w.b(x, y, z, a, a(s.i()))) {
            return false;
        }
        b.c(w, x, y, z, side);
        b.a(w, x, y, z, player);
        s.a--;
        return true;
    }
}
