package railcraft.common;

import unnamed.aak;
import unnamed.abu;
import unnamed.dd;
import unnamed.io;
import unnamed.yw;

/**
 * The player's 36 slots, and the inventory's slots in rows of cols from x, y (none when cols is 0).
 */
public class ContainerInventory extends dd {

    private final io inv;

    public ContainerInventory(aak player, io inv, int cols, int x, int y) {
        this.inv = inv;
        for (int s = 0; s < 36; s++) {
            a(new abu(player, s, 8 + s % 9 * 18, s < 9 ? 142 : 66 + s / 9 * 18));
        }
        for (int s = 0; cols > 0 && s < inv.a(); s++) {
            a(new abu(inv, s, x + s % cols * 18, y + s / cols * 18));
        }
    }

    public ContainerInventory add(int slot, int x, int y) {
        a(new abu(inv, slot, x, y));
        return this;
    }

    public boolean b(yw player) {
        return inv == null || inv.a_(player);
    }
}
