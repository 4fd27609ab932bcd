/*
 * A single-liquid tank of 8000 units that accepts liquid through fill. On the host, each update
 * pushes up to 50 units into a liquid-container cart beside it. Only one liquid id is held at a
 * time. The output turns on when the cart is full (wait flag) or when nothing moved. The wait flag
 * is saved and is the packet's only content.
 */
package railcraft.common.utility;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.api.CartTools;

import unnamed.ady;
import unnamed.ama;
import unnamed.yw;

public class TileLiquidLoader extends TileLoaderBase implements ILiquidContainer {

    protected static final int CAPACITY = 8000;
    protected static final int RATE = 50;
    /**
     * Kept after the tank empties, and replaced only when a fill arrives while the tank is empty.
     */
    protected int liquidId;
    protected int quantity;
    protected boolean waitTillEmpty;

    public TileLiquidLoader() {
        super(EnumUtility.LIQUID_LOADER, "Liquid Loader", 0);
    }

    protected TileLiquidLoader(EnumUtility type, String name, int invSize) {
        super(type, name, invSize);
    }

    /**
     * For a loader: wait till the cart is full.
     */
    public boolean waitTillEmpty() {
        return waitTillEmpty;
    }

    public void setWaitTillEmpty(boolean wait) {
        waitTillEmpty = wait;
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(EnumGui.LOADER_LIQUID, player, i, j, k, l);
        return true;
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        ama cart = CartTools.getMinecartOnSide(i, j, k, l, 0, 0);
        if (!(cart instanceof ILiquidContainer)) {
            setPowered(false);
            return;
        }
        ILiquidContainer tank = (ILiquidContainer) cart;
        // The cart's fill reports how much it took, at most 50 or the stored amount, and exactly
        // that much is removed here. For example, 30 stored moves at most 30.
        int n = empty(tank.fill(Orientations.YPos, Math.min(RATE, quantity), liquidId, true), true);
        // With the wait flag the output turns on only once the cart is full. Without it, the
        // output turns on when nothing moved.
        setPowered(waitTillEmpty ? tank.getLiquidQuantity() >= tank.getCapacity() : n == 0);
    }

    public int fill(Orientations from, int qty, int id, boolean doFill) {
        // A different liquid is refused while any remains. Once the tank is empty, any id is
        // accepted and becomes liquidId.
        if (quantity > 0 && id != liquidId) {
            return 0;
        }
        // Takes only up to the free space, for example 7960 stored and 100 offered takes 40. With
        // doFill false the amount is only reported.
        int n = Math.min(qty, CAPACITY - quantity);
        if (doFill) {
            liquidId = id;
            quantity += n;
        }
        return n;
    }

    public int empty(int qty, boolean doEmpty) {
        // Never removes more than is held, so 20 stored and 50 asked gives 20.
        int n = Math.min(qty, quantity);
        if (doEmpty) {
            quantity -= n;
        }
        return n;
    }

    public int getLiquidQuantity() {
        return quantity;
    }

    public int getCapacity() {
        return CAPACITY;
    }

    public int getLiquidId() {
        return liquidId;
    }

    public LiquidSlot[] getLiquidSlots() {
        // Reports one slot holding the current id, amount and capacity.
        return new LiquidSlot[]{new LiquidSlot(liquidId, quantity, CAPACITY)};
    }

    @Override
    public void a(ady nbt) {
        super.a(nbt);
        liquidId = nbt.f("liquidId");
        quantity = nbt.f("quantity");
        waitTillEmpty = nbt.o("waitTillEmpty");
    }

    @Override
    public void b(ady nbt) {
        super.b(nbt);
        nbt.a("liquidId", liquidId);
        nbt.a("quantity", quantity);
        nbt.a("waitTillEmpty", waitTillEmpty);
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // Unlike the energy loader, no superclass data is written, so readPacketData reads the
        // single boolean alone.
        data.writeBoolean(waitTillEmpty);
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        waitTillEmpty = data.readBoolean();
    }
}
