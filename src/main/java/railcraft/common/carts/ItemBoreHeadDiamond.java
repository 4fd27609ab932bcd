package railcraft.common.carts;

/**
 * Bore head built with the values 6000 and 17 under the name boreHeadDiamond.
 */
public class ItemBoreHeadDiamond extends ItemBoreHead {

    public ItemBoreHeadDiamond(int id) {
        super(id, 6000, 17, "boreHeadDiamond");
    }
}
