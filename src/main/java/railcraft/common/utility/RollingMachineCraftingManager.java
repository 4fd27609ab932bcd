package railcraft.common.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.aan;
import unnamed.ahn;
import unnamed.pb;
import unnamed.yr;

public class RollingMachineCraftingManager {

    private static final RollingMachineCraftingManager instance = new RollingMachineCraftingManager();
    private final List recipes = new ArrayList();

    public static RollingMachineCraftingManager getInstance() {
        return instance;
    }

    /**
     * A shaped recipe of up to 3x3, given as ModLoader.addRecipe takes it.
     */
    public static class Recipe {

        public final aan output;
        public final aan[] input;
        public final int width;

        private Recipe(aan output, aan[] input, int width) {
            this.output = output;
            this.input = input;
            this.width = width;
        }

        public boolean matches(ahn grid) {
            int height = input.length / width;
            for (int x = 0; x <= 3 - width; x++) {
                for (int y = 0; y <= 3 - height; y++) {
                    if (matches(grid, x, y, false) || matches(grid, x, y, true)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean matches(ahn grid, int dx, int dy, boolean mirror) {
            for (int x = 0; x < 3; x++) {
                for (int y = 0; y < 3; y++) {
                    int rx = x - dx;
                    int ry = y - dy;
                    aan want = null;
                    if (rx >= 0 && ry >= 0 && rx < width && ry < input.length / width) {
                        want = input[(mirror ? width - rx - 1 : rx) + ry * width];
                    }
                    aan have = grid.k_(x + y * 3);
                    if (want == null ? have != null : have == null || have.c != want.c || want.i() != -1 && want.i() != have.i()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public void addRecipe(aan result, Object... recipe) {
        String shape = "";
        int i = 0;
        int width = 0;
        while (recipe[i] instanceof String) {
            width = ((String) recipe[i]).length();
            shape += recipe[i++];
        }
        Map keys = new HashMap();
        for (; i < recipe.length; i += 2) {
            Object o = recipe[i + 1];
            keys.put(recipe[i], o instanceof yr ? new aan((yr) o) : o instanceof pb ? new aan((pb) o) : o);
        }
        aan[] input = new aan[shape.length()];
        for (int n = 0; n < input.length; n++) {
            input[n] = (aan) keys.get(Character.valueOf(shape.charAt(n)));
        }
        recipes.add(new Recipe(result, input, width));
    }

    public aan findMatchingRecipe(ahn grid) {
        for (Iterator it = recipes.iterator(); it.hasNext();) {
            Recipe r = (Recipe) it.next();
            if (r.matches(grid)) {
                return r.output.k();
            }
        }
        return null;
    }

    public List getRecipeList() {
        return recipes;
    }
}
