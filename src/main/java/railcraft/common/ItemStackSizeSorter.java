/*
 * Sorts a list in ascending order of each element's a field; every element must be an aan or the
 * cast throws.
 */
package railcraft.common;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.aan;

public class ItemStackSizeSorter implements Comparator {

    /**
     * One shared instance serves every sort because the comparator keeps no state.
     */
    private static final ItemStackSizeSorter instance = new ItemStackSizeSorter();

    public static void sort(List stacks) {
        Collections.sort(stacks, instance);
    }

    @Override
    public int compare(Object a, Object b) {
        return ((aan) a).a - ((aan) b).a;
    }
}
