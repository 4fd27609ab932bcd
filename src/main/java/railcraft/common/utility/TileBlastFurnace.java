/*
 * A three-slot furnace that, on the host only, burns fuel from slot 1 to cook the slot 0 item into
 * slot 2 using the blast-furnace recipe list. Each update first counts down the burn and checks
 * that a recipe exists and its output fits. It takes new fuel only when the burn has run out, then
 * advances the cook counter. All four counters are written under named keys in b and read back in
 * a.
 */
package railcraft.common.utility;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;
import railcraft.common.modules.ModuleFactory;

import unnamed.aan;
import unnamed.ady;
import unnamed.yr;
import unnamed.yw;

/**
 * Slot 0 input, 1 fuel, 2 output.
 */
public class TileBlastFurnace extends TileUtilityItem {

    private int cookTime;
    private int finishTime;
    private int burnTime;
    private int fuelTime;

    public TileBlastFurnace() {
        super(EnumUtility.BLAST_FURNACE, "Blast Furnace", 3);
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(EnumGui.BLAST_FURNACE, player, i, j, k, l);
        return true;
    }

    @Override
    public int getLightValue() {
        return isBurning() ? 13 : 0;
    }

    public boolean isBurning() {
        return burnTime > 0;
    }

    public int getCookProgressScaled(int scale) {
        // Scales progress for display, for example cook 150 of 300 at scale 24 gives 12. Returns 0
        // before any recipe has set finishTime.
        return finishTime == 0 ? 0 : cookTime * scale / finishTime;
    }

    public int getBurnProgressScaled(int scale) {
        return fuelTime == 0 ? 0 : burnTime * scale / fuelTime;
    }

    public static int getFuelValue(aan stack) {
        // One specific item id is fixed at 1600, and every other id is looked up in ModuleFactory.
        return stack == null ? 0 : stack.c == yr.m.bQ ? 1600 : ModuleFactory.getFuelValues(stack.c);
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        if (burnTime > 0) {
            // The burn keeps running down even when nothing can cook, so lit fuel is spent.
            burnTime--;
        }
        CokeOvenCraftingManager.Recipe r = BlastFurnaceCraftingManager.getRecipe(contents[0]);
        // With no recipe, or with the output not fitting, the cook counter resets to 0 and partial
        // progress is lost.
        if (r == null || !TileCokeOven.output(contents, 2, r.output, false)) {
            cookTime = 0;
            return;
        }
        if (burnTime == 0 && getFuelValue(contents[1]) > 0) {
            // Fuel is used only when the burn is over and a recipe can proceed. fuelTime keeps the
            // full value for the burn bar.
            burnTime = fuelTime = getFuelValue(contents[1]);
            a(1, 1);
        }
        if (burnTime == 0) {
            return;
        }
        // Refreshed every update from the current recipe, so swapping the input changes the
        // target.
        finishTime = r.cookTime;
        if (++cookTime >= finishTime) {
            cookTime = 0;
            // One input is taken before the output is added. The fit test earlier in this update
            // guarantees the add succeeds.
            a(0, 1);
            TileCokeOven.output(contents, 2, r.output, true);
        }
    }

    @Override
    public void a(ady nbt) {
        super.a(nbt);
        cookTime = nbt.f("cookTime");
        finishTime = nbt.f("finishTime");
        burnTime = nbt.f("burnTime");
        fuelTime = nbt.f("fuelTime");
    }

    @Override
    public void b(ady nbt) {
        super.b(nbt);
        nbt.a("cookTime", cookTime);
        nbt.a("finishTime", finishTime);
        nbt.a("burnTime", burnTime);
        nbt.a("fuelTime", fuelTime);
    }
}
