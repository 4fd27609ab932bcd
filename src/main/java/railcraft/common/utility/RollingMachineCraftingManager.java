/*
 * A singleton stores shaped rolling-machine recipes and finds the output for a 3x3 grid. addRecipe
 * turns shape strings plus key-to-item pairs into a flat row-major array. findMatchingRecipe tries
 * each recipe at every offset that fits the grid, plain and mirrored, and returns r.output.k() for
 * the first match.
 */
package railcraft.common.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.aan;
import unnamed.ahn;
import unnamed.pb;
import unnamed.yr;

public class RollingMachineCraftingManager {

    private static final RollingMachineCraftingManager instance = new RollingMachineCraftingManager();
    private final List<Recipe> recipes = new ArrayList<Recipe>();

    public static RollingMachineCraftingManager getInstance() {
        return instance;
    }

    private static class Recipe {

        final aan output;
        final aan[] input;
        final int width;
        final int height;

        Recipe(aan output, aan[] input, int width) {
            this.output = output;
            this.input = input;
            this.width = width;
            // Height is derived, for example 6 cells at width 3 give 2 rows, so all shape strings
            // must have the same length.
            this.height = input.length / width;
        }

        boolean matches(ahn grid, int dx, int dy, boolean mirror) {
            for (int slot = 0; slot < 9; slot++) {
                int x = slot % 3 - dx;
                int y = slot / 3 - dy;
                // Cells outside the recipe's placed rectangle must be empty. Mirroring reads each
                // row right to left.
                aan want = x >= 0 && y >= 0 && x < width && y < height ? input[(mirror ? width - x - 1 : x) + y * width] : null;
                aan have = grid.k_(slot);
                // Ids must be equal, and a wanted damage of -1 accepts any damage.
                if (want == null ? have != null : have == null || have.c != want.c || want.i() != -1 && want.i() != have.i()) {
                    return false;
                }
            }
            return true;
        }
    }

    public void addRecipe(aan result, Object... recipe) {
        String shape = "";
        int i = 0;
        int width = 0;
        // Leading strings form the shape, and width comes from the last string. The remaining
        // arguments alternate a Character key and its item, block or stack.
        while (recipe[i] instanceof String) {
            width = ((String) recipe[i]).length();
            shape += recipe[i++];
        }
        Map keys = new HashMap();
        for (; i < recipe.length; i += 2) {
            Object o = recipe[i + 1];
            // A block becomes a stack with damage -1 so that any damage matches. A shape character
            // with no key stays null and requires an empty cell.
            keys.put(recipe[i], o instanceof yr ? new aan((yr) o) : o instanceof pb ? new aan((pb) o, 1, -1) : o);
        }
        aan[] input = new aan[shape.length()];
        for (int n = 0; n < input.length; n++) {
            input[n] = (aan) keys.get(shape.charAt(n));
        }
        recipes.add(new Recipe(result, input, width));
    }

    public aan findMatchingRecipe(ahn grid) {
        for (Recipe r : recipes) {
            // A 2-wide, 1-high recipe gets x from 0 to 1 and y from 0 to 2, which is six
            // placements, each tried unmirrored and then mirrored.
            for (int x = 0; x <= 3 - r.width; x++) {
                for (int y = 0; y <= 3 - r.height; y++) {
                    if (r.matches(grid, x, y, false) || r.matches(grid, x, y, true)) {
                        return r.output.k();
                    }
                }
            }
        }
        return null;
    }
}
