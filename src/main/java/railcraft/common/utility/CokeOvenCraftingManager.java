/*
 * Holds coke-oven recipes in a static list and matches an input stack against them. The static
 * find is shared with the blast-furnace manager, which keeps a separate list of the same Recipe
 * type.
 */
package railcraft.common.utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.aan;

public class CokeOvenCraftingManager {

    private static final List recipes = new ArrayList();

    public static class Recipe {

        public final int id;
        /**
         * A value of -1 accepts any damage value of the input item.
         */
        public final int meta;
        public final aan output;
        /**
         * May be null, and the coke oven treats a null output as always fitting.
         */
        public final aan liquidOutput;
        public final int cookTime;

        public Recipe(int id, int meta, aan output, aan liquidOutput, int cookTime) {
            this.id = id;
            this.meta = meta;
            this.output = output;
            this.liquidOutput = liquidOutput;
            this.cookTime = cookTime;
        }
    }

    public static void addOvenRecipe(int id, int meta, aan output, aan liquidOutput, int cookTime) {
        recipes.add(new Recipe(id, meta, output, liquidOutput, cookTime));
    }

    public static void addOvenRecipe(int id, aan output, aan liquidOutput, int cookTime) {
        addOvenRecipe(id, -1, output, liquidOutput, cookTime);
    }

    public static Recipe getRecipe(aan input) {
        return find(recipes, input);
    }

    static Recipe find(List list, aan input) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            Recipe r = (Recipe) it.next();
            // The first match in insertion order wins, so an earlier meta -1 recipe hides a later
            // exact-meta recipe for the same id. A null input never matches.
            if (input != null && r.id == input.c && (r.meta == -1 || r.meta == input.i())) {
                return r;
            }
        }
        return null;
    }
}
