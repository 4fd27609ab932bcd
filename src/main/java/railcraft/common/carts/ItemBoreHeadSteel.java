package railcraft.common.carts;

/**
 * Bore head built with the values 3000 and 18 under the name boreHeadSteel.
 */
public class ItemBoreHeadSteel extends ItemBoreHead {

    public ItemBoreHeadSteel(int id) {
        super(id, 3000, 18, "boreHeadSteel");
    }
}
