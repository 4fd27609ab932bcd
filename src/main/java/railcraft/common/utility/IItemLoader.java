package railcraft.common.utility;

import unnamed.io;

/**
 * An item loader or unloader: slots 0-8 hold cargo, and on the advanced ones slots 9-17 hold the filter.
 */
public interface IItemLoader extends io {

    /**
     * Whether slots 9-17 act as a filter.
     */
    public boolean hasFilter();
}
