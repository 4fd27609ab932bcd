/*
 * The item loader reversed, pulling items from the cart into its nine cargo slots.
 */
package railcraft.common.utility;

public class TileItemUnloader extends TileItemLoader {

    public TileItemUnloader() {
        super(EnumUtility.ITEM_UNLOADER);
    }

    @Override
    protected boolean isUnloader() {
        return true;
    }
}
