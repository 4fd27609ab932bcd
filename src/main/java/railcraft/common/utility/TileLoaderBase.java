package railcraft.common.utility;

/**
 * A loader or unloader: gives redstone power while it has nothing to move.
 */
public abstract class TileLoaderBase extends TileUtilityItem {

    private boolean powered;

    protected TileLoaderBase(EnumUtility type, String name, int invSize) {
        super(type, name, invSize);
    }

    protected void setPowered(boolean p) {
        if (powered != p) {
            powered = p;
            i.j(j, k, l, getBlock().bO);
        }
    }

    @Override
    public boolean isPoweringTo(int side) {
        return powered;
    }

    @Override
    public boolean canConnectRedstone(int dir) {
        return true;
    }
}
