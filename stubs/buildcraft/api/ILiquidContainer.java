// Stand-in for BuildCraft's ILiquidContainer (host not available here).
package buildcraft.api;

public interface ILiquidContainer {

    int fill(Orientations from, int quantity, int id, boolean doFill);

    int empty(int quantityMax, boolean doEmpty);

    int getLiquidQuantity();

    int getCapacity();

    int getLiquidId();

    LiquidSlot[] getLiquidSlots();
}
