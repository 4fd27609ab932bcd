/*
 * Keeps a stored energy count instead of riders or items: the count is saved to and loaded from
 * the cart's NBT under "Energy", and it is reported against a fixed capacity of 40000 so a screen
 * can draw a bar. Interacting opens the energy cart screen. When the cart breaks, it drops what
 * CartTools.getItemsDropped builds from the IC2 "batBox" item.
 */
package railcraft.common.carts;

import forge.ForgeHooks;

import ic2.api.Items;

import java.util.List;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.IEnergyDevice;
import railcraft.common.api.CartTools;

import unnamed.ady;
import unnamed.ama;
import unnamed.xd;
import unnamed.yw;

public class EntityCartEnergy extends ama implements IEnergyDevice {

    private int energy;

    public EntityCartEnergy(xd world) {
        super(world);
    }

    public EntityCartEnergy(xd world, double x, double y, double z) {
        this(world);
        // The y given to d is raised by H, while l, m and n receive the unraised coordinates.
        this.d(x, y + this.H, z);
        l = x;
        m = y;
        n = z;
    }

    public List getItemsDropped() {
        return CartTools.getItemsDropped(this, Items.getItem("batBox"));
    }

    public boolean c(yw player) {
        if (ForgeHooks.onMinecartInteract(this, player)) {
            // The screen opens only when ForgeHooks.onMinecartInteract returns true, but true is
            // returned either way.
            GuiHandler.openGui(EnumGui.CART_ENERGY, player, k, this);
        }
        return true;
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
        return "Energy Cart";
    }

    @Override
    protected void a(ady nbt) {
        super.a(nbt);
        energy = nbt.f("Energy");
    }

    @Override
    protected void b(ady nbt) {
        super.b(nbt);
        nbt.a("Energy", energy);
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getCapacity() {
        return 40000;
    }

    public int getEnergyBarScaled(int scale) {
        // The multiplication is done before the division, so small counts still register: energy
        // 10000 with scale 50 gives 500000 / 40000 = 12.
        return energy * scale / getCapacity();
    }
}
