/*
 * Keeps one shared map from each cart to the list of carts coupled to it, and walks that map to
 * build whole trains. Links are stored in both directions: createLink adds each cart to the
 * other's list, and breakLink removes both entries, dropping a map key once its list is empty.
 * getLinkedCarts first breaks any link where either end has its G flag set, so areLinked,
 * createLink and getTrain all work on the pruned lists.
 */
package railcraft.common.carts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ama;

public class LinkageManager {

    private static final LinkageManager instance = new LinkageManager();
    /**
     * The values are mutable lists, and getLinkedCarts returns the stored list itself, so
     * createLink's adds go straight into the map.
     */
    private final Map links = new HashMap();

    public static LinkageManager getInstance() {
        return instance;
    }

    public List getLinkedCarts(ama cart) {
        List list = links.containsKey(cart) ? (List) links.get(cart) : new ArrayList();
        // Iterates over a toArray copy because breakLink removes entries from this same list
        // during the loop.
        for (Object other : list.toArray()) {
            if (cart.G || ((ama) other).G) {
                breakLink(cart, (ama) other);
            }
        }
        return list;
    }

    public boolean areLinked(ama a, ama b) {
        return getLinkedCarts(a).contains(b);
    }

    public boolean createLink(ama a, ama b) {
        List la = getLinkedCarts(a);
        List lb = getLinkedCarts(b);
        // A cart that already holds two links (size > 1) refuses another, so each cart couples to
        // at most two others. Self-links, repeated links and pairs where a.e(...) on b's o, p, q
        // returns 256 or more are also refused.
        if (a == b || la.size() > 1 || lb.size() > 1 || la.contains(b) || a.e(b.o, b.p, b.q) >= 256) {
            return false;
        }
        la.add(b);
        lb.add(a);
        // Putting the lists back only matters for carts that had no entry yet, whose fresh lists
        // are not in the map until now.
        links.put(a, la);
        links.put(b, lb);
        return true;
    }

    public void breakLink(ama a, ama b) {
        unlink(a, b);
        unlink(b, a);
    }

    private void unlink(ama cart, ama other) {
        // The cart must already have an entry here, as it does when other came from that cart's
        // own list.
        List list = (List) links.get(cart);
        list.remove(other);
        if (list.isEmpty()) {
            links.remove(cart);
        }
    }

    public List getTrain(ama cart) {
        List train = new ArrayList();
        addTrain(cart, train);
        return train;
    }

    /**
     * Depth-first walk that adds each cart before its neighbours, with the contains check stopping
     * it from going back along a link. For example, in a chain A-B-C where B was linked to A
     * first, starting at B gives B, A, C.
     */
    private void addTrain(ama cart, List train) {
        train.add(cart);
        for (Object o : getLinkedCarts(cart)) {
            if (!train.contains(o)) {
                addTrain((ama) o, train);
            }
        }
    }
}
