// Stand-in for BuildCraft's LiquidSlot (host not available here).
package buildcraft.api;

/**
 * No getters here, unlike BuildCraft's LiquidSlot, which exposes its id, quantity and capacity.
 */
public class LiquidSlot {

    private final int liquidId;
    private final int liquidQty;
    private final int capacity;

    public LiquidSlot(int liquidId, int liquidQty, int capacity) {
        this.liquidId = liquidId;
        this.liquidQty = liquidQty;
        this.capacity = capacity;
    }
}
