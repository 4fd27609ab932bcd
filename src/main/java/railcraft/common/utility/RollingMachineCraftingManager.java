package railcraft.common.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.aan;
import unnamed.ahn;
import unnamed.fn;
import unnamed.pb;
import unnamed.yr;

public class RollingMachineCraftingManager {

    private static final RollingMachineCraftingManager instance = new RollingMachineCraftingManager();
    private final List recipes = new ArrayList();

    public static RollingMachineCraftingManager getInstance() {
        return instance;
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
        recipes.add(new fn.Recipe(result, width, input.length / width, input));
    }

    public aan findMatchingRecipe(ahn grid) {
        for (Iterator it = recipes.iterator(); it.hasNext();) {
            fn.Recipe r = (fn.Recipe) it.next();
            if (r.a(grid)) {
                return r.a.k();
            }
        }
        return null;
    }

    public List getRecipeList() {
        return recipes;
    }
}
