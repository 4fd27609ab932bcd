/*
 * A dispenser where a rising redstone edge restarts a walk through the nine pattern slots. Then,
 * at most one per update, it places a stored cart equal to the current pattern slot and links it
 * to the previous one.
 */
package railcraft.common.utility;

import railcraft.Railcraft;
import railcraft.common.carts.LinkageManager;

import unnamed.ama;

/**
 * Slots 0-8 hold the pattern of the train, slots 9-26 the carts to dispense.
 */
public class TileDispenserTrain extends TileDispenserCart {

    private static final int PATTERN = 9;
    /**
     * Starting at PATTERN means idle until the first dispense.
     */
    private int index = PATTERN;
    private ama lastCart;

    public TileDispenserTrain() {
        super(EnumUtility.TRAIN_DISPENSER, "Train Dispenser", PATTERN * 3);
    }

    @Override
    protected void dispense() {
        // Instead of placing at once, resetting index to 0 lets n_ place the train one cart per
        // update.
        index = 0;
        lastCart = null;
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        while (index < PATTERN && contents[index] == null) {
            index++;
        }
        if (index >= PATTERN) {
            return;
        }
        for (int slot = PATTERN; slot < a(); slot++) {
            if (contents[slot] != null && contents[slot].a(contents[index])) {
                ama cart = placeCart(contents[slot]);
                if (cart != null) {
                    a(slot, 1);
                    if (lastCart != null) {
                        LinkageManager.getInstance().createLink(lastCart, cart);
                    }
                    lastCart = cart;
                    index++;
                }
                // If the matching cart can't be placed, the same pattern slot is retried on the
                // next update.
                return;
            }
        }
        // No stored cart matches this pattern slot, so the walk ends.
        index = PATTERN;
    }
}
