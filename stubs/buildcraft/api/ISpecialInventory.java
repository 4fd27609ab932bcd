// Stand-in for BuildCraft's ISpecialInventory (host not available here).
package buildcraft.api;

import unnamed.aan;
import unnamed.io;

public interface ISpecialInventory extends io {

    boolean addItem(aan stack, boolean doAdd, Orientations from);

    aan extractItem(boolean doRemove, Orientations from);
}
