/*
 * Creates the coke and crowbar items once each from configured ids, names and registers them, and
 * hands out new stacks of them; the crowbar also gets its recipe.
 */
package railcraft.common;

import railcraft.Railcraft;
import railcraft.common.api.ItemRegistry;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.yr;

public class RailcraftToolItems {

    private static yr coalCoke;
    private static yr crowbar;

    public static void registerCoalCoke() {
        int id = RailcraftConfig.getItemId("item.coal.coke");
        // The config is read even when the item already exists, so a missing key is still written.
        // An id of 0 or less leaves the item null, and getCoalCoke then returns null.
        if (coalCoke == null && id > 0) {
            coalCoke = new ItemRC(id).e(8 + 16).a("coalCoke");
            Railcraft.addName(coalCoke, RailcraftLanguage.getTranslatedString("item.coal.coke"));
            ItemRegistry.registerItem("item.coal.coke", new aan(coalCoke));
        }
    }

    public static aan getCoalCoke() {
        return coalCoke == null ? null : new aan(coalCoke);
    }

    public static void registerCrowbar() {
        int id = RailcraftConfig.getItemId("item.crowbar");
        if (crowbar == null && id > 0) {
            crowbar = new ItemCrowbar(id);
            Railcraft.addName(crowbar, RailcraftLanguage.getTranslatedString("item.crowbar"));
            // The recipe is added only when the item is first created, so repeated calls add no
            // duplicates.
            ModLoader.addRecipe(new aan(crowbar), new Object[]{" RI", "RIR", "IR ", 'I', yr.o, 'R', new aan(yr.aW, 1, 1)});
            ItemRegistry.registerItem("item.crowbar", new aan(crowbar));
        }
    }

    public static aan getCrowbar() {
        return crowbar == null ? null : new aan(crowbar);
    }
}
