/*
 * Inventory helpers: collecting neighbouring tile entities of a given class, taking one matching
 * item out, and merging a stack into the first slots of an inventory.
 */
package railcraft.common.api;

import java.util.ArrayList;
import java.util.List;

import unnamed.aan;
import unnamed.io;
import unnamed.kw;
import unnamed.xd;

public class InventoryTools {

    public static List getAdjacentInventories(xd world, int x, int y, int z, Class type) {
        List list = new ArrayList();
        for (int side = 0; side < 6; side++) {
            kw tile = world.b(GeneralTools.getXOnSide(x, side), GeneralTools.getYOnSide(y, side), GeneralTools.getZOnSide(z, side));
            // isInstance is false for null, so neighbours with no tile entity are skipped.
            if (type.isInstance(tile)) {
                list.add(tile);
            }
        }
        return list;
    }

    /**
     * Takes one item like the filter out of the inventory.
     * @return the item taken, or null
     */
    public static aan removeOneItem(io inv, aan filter) {
        // The scan starts at slot 0, so the lowest matching slot gives up the item.
        for (int i = 0; i < inv.a(); i++) {
            aan stack = inv.k_(i);
            if (stack != null && stack.a(filter)) {
                return inv.a(i, 1);
            }
        }
        return null;
    }

    public static aan moveItemStack(aan stack, io inv) {
        return moveItemStack(stack, inv, inv.a());
    }

    /**
     * Adds the stack to the inventory's first slots, filling matching stacks first.
     * @return what did not fit, or null
     */
    public static aan moveItemStack(aan stack, io inv, int slots) {
        aan rest = stack.k();
        // Pass 0 tops up matching stacks and pass 1 fills empty slots, so existing stacks fill
        // before new slots are used. For example, with 20 items and slot 0 holding 50 of the same
        // item with a limit of 64, pass 0 adds 14 and pass 1 puts the remaining 6 into the first
        // empty slot.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < slots && rest.a > 0; i++) {
                aan slot = inv.k_(i);
                // The cap is the smaller of the stack's limit and the inventory's limit.
                int max = Math.min(rest.b(), inv.d());
                if (pass == 1 && slot == null) {
                    inv.a(i, rest.a(Math.min(max, rest.a)));
                } else if (pass == 0 && slot != null && slot.a(rest) && slot.a < max) {
                    int n = Math.min(max - slot.a, rest.a);
                    slot.a += n;
                    rest.a -= n;
                }
            }
        }
        // A null result means everything fit.
        return rest.a > 0 ? rest : null;
    }
}
