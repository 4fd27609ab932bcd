/*
 * Defines a liquid tank minecart that implements BuildCraft's ILiquidContainer and holds one
 * liquid id and a quantity up to the configured tank cart capacity. Both values are kept in ac
 * under keys 20 and 21, which b() registers with 0. Every read and write in this class goes
 * through the getters and setters. fill and empty change the quantity, the NBT methods persist
 * both values, and the spawn data methods send them in id-then-quantity order.
 */
package railcraft.common.carts;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

import forge.ISpawnHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;

import unnamed.aan;
import unnamed.ady;
import unnamed.ama;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class EntityCartTank extends ama implements ILiquidContainer, ISpawnHandler {

    private static final byte LIQUID_ID_DATA_ID = 20;
    private static final byte LIQUID_QTY_DATA_ID = 21;
    private static final double DRAG_FACTOR = 0.992f;

    public EntityCartTank(xd world) {
        super(world);
    }

    public EntityCartTank(xd world, double x, double y, double z) {
        this(world);
        this.d(x, y + this.H, z);
        r = 0.0D;
        s = 0.0D;
        t = 0.0D;
        l = x;
        m = y;
        n = z;
    }

    @Override
    protected void b() {
        super.b();
        ac.a(LIQUID_ID_DATA_ID, new Integer(0));
        ac.a(LIQUID_QTY_DATA_ID, new Integer(0));
    }

    public boolean c(yw player) {
        return true;
    }

    public List getItemsDropped() {
        List items = new ArrayList();
        // The tank drops as a plain cart plus the tank block only when the BuildCraft tank block
        // exists; otherwise the whole cart item drops.
        if (RailcraftConfig.doCartsBreakOnDrop() && RailcraftBlocks.getBlockBuildcraftTank()!=null) {
            items.add(new aan(yr.az));
            items.add(new aan(RailcraftBlocks.getBlockBuildcraftTank()));
        } else {
            items.add(getCartItem());
        }
        return items;
    }

    @Override
    protected double getDrag() {
        return DRAG_FACTOR;
    }

    @Override
    public boolean isStorageCart() {
        return false;
    }

    @Override
    public boolean canBeRidden() {
        return false;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public String c() {
        return "Tankcart";
    }

    @Override
    protected void a(ady nbttagcompound) {
        super.a(nbttagcompound);
        // Quantity is restored before the id. An id of 0 then forces the quantity back to 0, so
        // loading never leaves liquid without a type.
        setLiquidQuantity(nbttagcompound.f("Tank"));
        setLiquidId(nbttagcompound.f("Liquid"));
        if (getLiquidId() == 0) {
            setLiquidQuantity(0);
        }
    }

    @Override
    protected void b(ady nbttagcompound) {
        super.b(nbttagcompound);
        nbttagcompound.a("Tank", getLiquidQuantity());
        nbttagcompound.a("Liquid", getLiquidId());
    }

    /**
     * Liquid is accepted only when the tank is empty or already holds the same id; any other offer
     * returns 0. For example, with a capacity of 8000, holding 7000 and offered 2000, the sum
     * exceeds capacity, so used is 1000 and the tank is set to 8000. If the stored quantity is
     * already above capacity, used stays 0.
     */
    @Override
    public int fill(Orientations from, int quantity, int id, boolean doFill) {
        if (getLiquidQuantity() == 0 || id == getLiquidId()) {
            setLiquidId(id);
        } else {
            return 0;
        }

        int used = 0;
        if (getLiquidQuantity() + quantity <= getCapacity()) {
            if (doFill) {
                setLiquidQuantity(getLiquidQuantity() + quantity);
            }
            used = quantity;
        } else if (getLiquidQuantity() <= getCapacity()) {
            used = getCapacity() - getLiquidQuantity();
            if (doFill) {
                setLiquidQuantity(getCapacity());
            }
        }

        return used;
    }

    @Override
    public int empty(int quantityMax, boolean doEmpty) {

        int result = 0;
        if (getLiquidQuantity() >= quantityMax) {
            if (doEmpty) {
                setLiquidQuantity(getLiquidQuantity() - quantityMax);
            }
            result = quantityMax;
        } else {
            result = getLiquidQuantity();
            if (doEmpty) {
                setLiquidQuantity(0);
            }
        }

        return result;
    }

    @Override
    public int getLiquidQuantity() {
        return ac.c(LIQUID_QTY_DATA_ID);
    }

    @Override
    public int getCapacity() {
        return RailcraftConfig.getTankCartCapacity();
    }

    @Override
    public int getLiquidId() {
        return ac.c(LIQUID_ID_DATA_ID);
    }

    @Override
    public LiquidSlot[] getLiquidSlots() {
        // Builds a fresh single-slot array from the current id, quantity and capacity on each
        // call.
        return new LiquidSlot[]{new LiquidSlot(getLiquidId(), getLiquidQuantity(), getCapacity())};
    }

    protected void setLiquidQuantity(int i) {
        ac.b(LIQUID_QTY_DATA_ID, Integer.valueOf(i));
    }

    protected void setLiquidId(int i) {
        ac.b(LIQUID_ID_DATA_ID, Integer.valueOf(i));
    }

    /**
     * readSpawnData reads the same two ints in the same order, so the two methods must change
     * together.
     */
    public void writeSpawnData(DataOutputStream data) throws IOException {
        data.writeInt(getLiquidId());
        data.writeInt(getLiquidQuantity());
    }

    public void readSpawnData(DataInputStream data) throws IOException {
        setLiquidId(data.readInt());
        setLiquidQuantity(data.readInt());
    }
}
