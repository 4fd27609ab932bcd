/*
 * An unloader with eighteen slots, whose second nine filter which cart items it takes.
 */
package railcraft.common.utility;

public class TileItemUnloaderAdvanced extends TileItemLoader {

    public TileItemUnloaderAdvanced() {
        super(EnumUtility.ITEM_UNLOADER_ADVANCED);
    }

    @Override
    protected boolean isUnloader() {
        return true;
    }
}
