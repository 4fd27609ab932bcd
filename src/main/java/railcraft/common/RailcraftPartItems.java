/*
 * Supplies the crafting parts as stacks and the recipe arrays that use them. getPart creates and
 * registers a part's item the first time its tag is asked for with a positive configured id, then
 * caches it by tag so later calls reuse it. With an id of 0 or less it returns the vanilla
 * fallback and caches nothing, so the config is read again on the next call. Each recipe method
 * returns grid rows followed by character and ingredient pairs.
 */
package railcraft.common;

import java.util.HashMap;
import java.util.Map;

import railcraft.Railcraft;
import railcraft.common.api.ItemRegistry;
import railcraft.common.modules.RailcraftModuleManager;

import unnamed.aan;
import unnamed.pb;
import unnamed.yr;

/**
 * The crafting parts; a part whose item id is 0 is stood in for by a vanilla item or block (creosote: null).
 */
public class RailcraftPartItems {

    /**
     * Maps each tag to its created item; only getPart fills it.
     */
    private static final Map items = new HashMap();

    private static aan getPart(String tag, int icon, Object vanilla, int qty) {
        yr item = (yr) items.get(tag);
        if (item == null) {
            int id = RailcraftConfig.getItemId(tag);
            // A null fallback gives null, as for creosote. A pb fallback is wrapped with the pb
            // constructor, and any other fallback is cast to yr.
            if (id <= 0) {
                return vanilla instanceof pb ? new aan((pb) vanilla, qty) : vanilla == null ? null : new aan((yr) vanilla, qty);
            }
            // The railbed parts reuse the tie icons 5 and 6 with 16 added, and creosote uses 7
            // plus 16.
            item = new ItemRC(id).e(icon).a(tag);
            items.put(tag, item);
            // Naming and registration happen only when the item is first created, so each tag is
            // registered once per run.
            Railcraft.addName(item, RailcraftLanguage.getTranslatedString(tag));
            ItemRegistry.registerItem(tag, new aan(item));
        }
        return new aan(item, qty);
    }

    public static aan getIngotSteel() {
        return getIngotSteel(1);
    }

    /**
     * Steel is made by the factory; without it this is an iron ingot.
     */
    public static aan getIngotSteel(int qty) {
        // This check comes before getPart, so without the factory no steel item is created and its
        // id is never read from the config.
        if (!RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY)) {
            return new aan(yr.o, qty);
        }
        return getPart("part.ingot.steel", 7, yr.o, qty);
    }

    public static aan getRailStandard(int qty) {
        return getPart("part.rail.standard", 1, yr.o, qty);
    }

    public static aan getRailAdvanced(int qty) {
        return getPart("part.rail.advanced", 2, yr.o, qty);
    }

    public static aan getRailSpeed(int qty) {
        return getPart("part.rail.speed", 3, yr.o, qty);
    }

    public static aan getRebar() {
        return getRebar(1);
    }

    public static aan getRebar(int qty) {
        return getPart("part.rebar", 4, yr.o, qty);
    }

    public static aan getTieWood() {
        return getPart("part.tie.wood", 5, pb.x, 1);
    }

    public static aan getTieStone() {
        return getPart("part.tie.stone", 6, pb.t, 1);
    }

    public static aan getRailbedWood() {
        return getPart("part.railbed.wood", 5 + 16, pb.x, 1);
    }

    public static aan getRailbedStone() {
        return getPart("part.railbed.stone", 6 + 16, pb.t, 1);
    }

    public static aan getCreosoteOil() {
        return getPart("item.creosote", 7 + 16, null, 1);
    }

    public static Object[] getRailStandardRecipe(aan ingot) {
        // Six ingots in two columns; the caller chooses which ingot is used.
        return new Object[]{"I I", "I I", "I I", 'I', ingot};
    }

    public static Object[] getRailAdvancedRecipe() {
        // This uses getRailStandard, so when the standard rail is off, the fallback takes its
        // place here too.
        return new Object[]{"IRG", "IRG", "IRG", 'I', getRailStandard(1), 'R', yr.aC, 'G', yr.p};
    }

    public static Object[] getRailSpeedRecipe() {
        return new Object[]{"IGI", "IGI", "IGI", 'I', getIngotSteel(), 'G', yr.p};
    }

    public static Object[] getRebarRecipe(aan ingot) {
        // Lays the ingots from the top right to the bottom left; the Alt version mirrors this from
        // the top left to the bottom right.
        return new Object[]{"  I", " I ", "I  ", 'I', ingot};
    }

    public static Object[] getRebarRecipeAlt(aan ingot) {
        return new Object[]{"I  ", " I ", "  I", 'I', ingot};
    }
}
