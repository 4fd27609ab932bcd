/*
 * Keeps its own static list of blast-furnace recipes and looks them up with the coke oven
 * manager's shared matcher.
 */
package railcraft.common.utility;

import java.util.ArrayList;
import java.util.List;

import unnamed.aan;

public class BlastFurnaceCraftingManager {

    private static final List recipes = new ArrayList();

    public static void addRecipe(int id, int cookTime, aan output) {
        // A meta of -1 accepts any damage value of the input, and no liquid output is set.
        recipes.add(new CokeOvenCraftingManager.Recipe(id, -1, output, null, cookTime));
    }

    public static CokeOvenCraftingManager.Recipe getRecipe(aan input) {
        return CokeOvenCraftingManager.find(recipes, input);
    }
}
