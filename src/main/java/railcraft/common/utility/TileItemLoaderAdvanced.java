/*
 * The item loader with eighteen slots, the second nine acting as a filter.
 */
package railcraft.common.utility;

public class TileItemLoaderAdvanced extends TileItemLoader {

    public TileItemLoaderAdvanced() {
        super(EnumUtility.ITEM_LOADER_ADVANCED);
    }
}
