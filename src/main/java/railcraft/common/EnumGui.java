/*
 * Lists the 24 screens, each flagged for whether it has a container, and maps numeric ids to
 * constants and back.
 */
package railcraft.common;

public enum EnumGui {

    /**
     * Ids are ordinals, starting with LOADER_ITEM at 0, so inserting or reordering constants
     * changes every later id.
     */
    LOADER_ITEM(true), LOADER_LIQUID(false), UNLOADER_LIQUID(true), LOADER_ENERGY(true), UNLOADER_ENERGY(true),
    DETECTOR_TANK(true), DETECTOR_ANIMAL(false), DETECTOR_ADVANCED(false), DETECTOR_TRAIN(false),
    CART_DISPENSER(true), TRAIN_DISPENSER(true), COKE_OVEN(true), BLAST_FURNACE(true), ROLLING_MACHINE(true),
    FEED_STATION(true), SWITCH_MOTOR(false), BOX_RECEIVER(false), BOX_CONTROLLER(false), RAIL_LAUNCHER(false),
    RAIL_PRIMING(false), CART_BORE(true), CART_ENERGY(true), CART_TNT_FUSE(false), CART_WORK(true);
    private final boolean container;

    private EnumGui(boolean container) {
        this.container = container;
    }

    public int getId() {
        return ordinal();
    }

    public boolean hasContainer() {
        return container;
    }

    public static EnumGui fromId(int id) {
        // An id outside 0 to 23 throws ArrayIndexOutOfBoundsException.
        return values()[id];
    }
}
