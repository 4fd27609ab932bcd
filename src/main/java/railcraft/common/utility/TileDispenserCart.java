/*
 * A dispenser that, on a rising redstone edge, takes the first item that can become a cart and
 * places it in front of its facing side. Facing is set from the placer, and it drives both the
 * front texture and the target position. Facing and the last power state are saved. Subclasses
 * reuse placeCart and override dispense.
 */
package railcraft.common.utility;

import forge.MinecraftForge;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;
import railcraft.common.api.GeneralTools;

import unnamed.aan;
import unnamed.acq;
import unnamed.ady;
import unnamed.aez;
import unnamed.ama;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class TileDispenserCart extends TileUtilityItem {

    /**
     * The side index the front faces. It is protected so that the train dispenser places carts on
     * the same side.
     */
    protected byte facing;
    private boolean powered;

    public TileDispenserCart() {
        super(EnumUtility.MINECART_DISPENSER, "Cart Dispenser", 3);
    }

    protected TileDispenserCart(EnumUtility type, String name, int invSize) {
        super(type, name, invSize);
    }

    @Override
    protected boolean openGui(yw player) {
        // Shared with the train dispenser subclass, so the screen is chosen by type.
        GuiHandler.openGui(getUtilityType() == EnumUtility.MINECART_DISPENSER ? EnumGui.CART_DISPENSER : EnumGui.TRAIN_DISPENSER, player, i, j, k, l);
        return true;
    }

    @Override
    public int getBlockTexture(int side) {
        // The facing side shows texture index 3. Other sides use min(side, 2), so every non-front
        // side from 2 up shares index 2.
        return getUtilityType().getTexture(side == facing ? 3 : Math.min(side, 2));
    }

    @Override
    public void onBlockPlacedBy(xd world, int x, int y, int z, acq entity) {
        facing = (byte) GeneralTools.getDirectionPlaced(world, x, y, z, entity);
    }

    @Override
    public void onNeighborBlockChange(xd world, int x, int y, int z, int id) {
        boolean p = world.x(x, y, z);
        // Dispenses only on the change from unpowered to powered. The current state is stored on
        // every call, so a steady signal does nothing.
        if (p && !powered) {
            dispense();
        }
        powered = p;
    }

    protected void dispense() {
        for (int slot = 0; slot < a(); slot++) {
            // Takes one item from the first slot whose item actually became a cart and then stops,
            // so each edge places at most one cart.
            if (contents[slot] != null && placeCart(contents[slot]) != null) {
                a(slot, 1);
                return;
            }
        }
    }

    /**
     * Places the cart of this item on the track in front, if it is free.
     */
    protected ama placeCart(aan stack) {
        int x = GeneralTools.getXOnSide(j, facing);
        int y = GeneralTools.getYOnSide(k, facing);
        int z = GeneralTools.getZOnSide(l, facing);
        Class type = MinecraftForge.getCartClassForItem(stack);
        // Returns null when the item has no cart class, the block in front is not of the required
        // kind, or a cart is already there.
        if (type == null || !(pb.m[i.a(x, y, z)] instanceof aez) || !CartTools.getMinecartsAt(i, x, y, z, 0).isEmpty()) {
            return null;
        }
        // Other cart classes go through CartTools. The base class is built directly with the
        // item's cart type at the block centre.
        if (type != ama.class) {
            return CartTools.placeCart(type, i, x, y, z);
        }
        ama cart = new ama(i, x + 0.5, y + 0.5, z + 0.5, MinecraftForge.getCartTypeForItem(stack));
        i.a(cart);
        return cart;
    }

    @Override
    public void a(ady nbt) {
        super.a(nbt);
        facing = nbt.d("facing");
        powered = nbt.o("powered");
    }

    @Override
    public void b(ady nbt) {
        super.b(nbt);
        nbt.a("facing", facing);
        nbt.a("powered", powered);
    }
}
