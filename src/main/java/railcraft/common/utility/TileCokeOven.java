/*
 * A three-slot oven that, on the host only, turns the slot 0 item into an output in slot 1 and an
 * optional second output in slot 2 after the recipe's cook time, with no fuel. Its static output
 * helper, also used by the blast furnace, can test an add without doing it or actually perform it.
 */
package railcraft.common.utility;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.EnumGui;

import unnamed.aan;
import unnamed.ady;
import unnamed.yw;

/**
 * Slot 0 input, 1 output, 2 liquid output.
 */
public class TileCokeOven extends TileUtilityItem {

    private int cookTime;
    private int finishTime;

    public TileCokeOven() {
        super(EnumUtility.COKE_OVEN, "Coke Oven", 3);
    }

    @Override
    protected boolean openGui(yw player) {
        GuiHandler.openGui(EnumGui.COKE_OVEN, player, i, j, k, l);
        return true;
    }

    @Override
    public int getLightValue() {
        // Glows whenever a cook is in progress.
        return cookTime > 0 ? 13 : 0;
    }

    public int getCookProgressScaled(int scale) {
        return finishTime == 0 ? 0 : cookTime * scale / finishTime;
    }

    @Override
    public void n_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        CokeOvenCraftingManager.Recipe r = CokeOvenCraftingManager.getRecipe(contents[0]);
        // Both outputs must fit before cooking advances, and otherwise progress resets.
        if (r == null || !output(contents, 1, r.output, false) || !output(contents, 2, r.liquidOutput, false)) {
            cookTime = 0;
            return;
        }
        finishTime = r.cookTime;
        if (++cookTime >= finishTime) {
            cookTime = 0;
            a(0, 1);
            output(contents, 1, r.output, true);
            output(contents, 2, r.liquidOutput, true);
        }
    }

    /**
     * Adds the stack to the slot if it fits there whole.
     */
    static boolean output(aan[] contents, int slot, aan stack, boolean doAdd) {
        aan s = contents[slot];
        if (stack == null) {
            return true;
        }
        // Fails only when the slot is occupied and either s.a(stack) is false or the two a fields
        // sum past s.b(). A null stack always succeeds with no change.
        if (s != null && (!s.a(stack) || s.a + stack.a > s.b())) {
            return false;
        }
        // With doAdd false nothing changes, so callers test both outputs first and add only when
        // the cook completes.
        if (doAdd) {
            if (s == null) {
                contents[slot] = stack.k();
            } else {
                s.a += stack.a;
            }
        }
        return true;
    }

    @Override
    public void a(ady nbt) {
        super.a(nbt);
        cookTime = nbt.f("cookTime");
        finishTime = nbt.f("finishTime");
    }

    @Override
    public void b(ady nbt) {
        super.b(nbt);
        nbt.a("cookTime", cookTime);
        nbt.a("finishTime", finishTime);
    }
}
