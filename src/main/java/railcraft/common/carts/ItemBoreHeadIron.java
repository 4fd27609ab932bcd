package railcraft.common.carts;

/**
 * Bore head built with the values 1500 and 19 under the name boreHeadIron.
 */
public class ItemBoreHeadIron extends ItemBoreHead {

    public ItemBoreHeadIron(int id) {
        super(id, 1500, 19, "boreHeadIron");
    }
}
