// Stand-in for Minecraft 1.2.5 Container (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class dd {

    public List e = new ArrayList();

    public abu a(abu slot) {
        slot.c = e.size();
        e.add(slot);
        return slot;
    }

    public abstract boolean b(yw player);

    public void a(io inventory) {
    }

    public void a(yw player) {
        if (player.ap.l() != null) {
            player.b(player.ap.l());
            player.ap.b(null);
        }
    }
}
