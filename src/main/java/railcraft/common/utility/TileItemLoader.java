/*
 * Moves items one at a time between its nine cargo slots and a storage cart beside it, loading, or
 * unloading in the unloader subclasses. The advanced types have nine more slots that act as a
 * filter, so only items matching a filter slot move. Each host update moves at most one item. The
 * powered output turns on when nothing moved or no storage cart is there.
 */
package railcraft.common.utility;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.api.InventoryTools;

import unnamed.aan;
import unnamed.ama;
import unnamed.io;
import unnamed.yw;

public class TileItemLoader extends TileLoaderBase implements IItemLoader {

    private static final int CARGO = 9;

    public TileItemLoader() {
        this(EnumUtility.ITEM_LOADER);
    }

    protected TileItemLoader(EnumUtility type) {
        // The advanced types get 18 slots, and hasFilter tests for more than 9.
        super(type, type.getName(), type == EnumUtility.ITEM_LOADER_ADVANCED || type == EnumUtility.ITEM_UNLOADER_ADVANCED ? CARGO * 2 : CARGO);
    }

    public boolean hasFilter() {
        return a() > CARGO;
    }

    protected boolean isUnloader() {
        return false;
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(EnumGui.LOADER_ITEM, player, i, j, k, l);
        return true;
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        ama cart = CartTools.getMinecartOnSide(i, j, k, l, 0, isUnloader() ? 1 : 0);
        if (cart == null || !cart.isStorageCart()) {
            setPowered(false);
            return;
        }
        io from = isUnloader() ? cart : this;
        io to = isUnloader() ? this : cart;
        boolean moved = false;
        // Loaders read only the nine cargo slots, so filter items never leave. Unloaders scan
        // every cart slot.
        for (int slot = 0; slot < (isUnloader() ? cart.a() : CARGO) && !moved; slot++) {
            aan stack = from.k_(slot);
            if (stack != null && canMove(stack)) {
                aan one = stack.k();
                one.a = 1;
                // A one-item copy is offered, and the source loses an item only when moveItemStack
                // returns null. The third argument is 9 when unloading and the cart's slot count
                // when loading.
                moved = InventoryTools.moveItemStack(one, to, isUnloader() ? CARGO : cart.a()) == null;
                if (moved) {
                    from.a(slot, 1);
                }
            }
        }
        // The output is on whenever nothing moved in this update.
        setPowered(!moved);
    }

    private boolean canMove(aan stack) {
        if (!hasFilter()) {
            return true;
        }
        for (int slot = CARGO; slot < a(); slot++) {
            // Any matching filter slot allows the stack, and empty filter slots are skipped.
            if (contents[slot] != null && contents[slot].a(stack)) {
                return true;
            }
        }
        return false;
    }
}
