/*
 * Loads the config file once, on the first lookup, and shares it with every getter. Each public
 * getter goes through get, which returns the stored string or writes the default, and then parses
 * the result into the type it needs.
 */
package railcraft.common;

import forge.Configuration;
import forge.Property;

import java.util.Map;

import railcraft.Railcraft;

/**
 * Settings from railcraft.cfg; each is written with its default the first time it is asked for.
 * A new block, item or entity tag defaults to the id after the highest one of its category.
 */
public class RailcraftConfig {

    private static Configuration config;

    private static Map category(String name) {
        // Loading lazily here lets get and getId use config directly after they call category.
        if (config == null) {
            config = new Configuration(Railcraft.getConfigFile());
            config.load();
        }
        return (Map) config.categories.get(name);
    }

    private static String get(String category, String key, Object def) {
        Map props = category(category);
        // A key that is already present returns its stored string without saving the file.
        if (props != null && props.containsKey(key)) {
            return ((Property) props.get(key)).value;
        }
        // A new key has its default turned into text with String.valueOf and is saved at once, so
        // every new key costs one file write.
        String value = config.getOrCreateProperty(key, category, String.valueOf(def)).value;
        config.save();
        return value;
    }

    private static int getId(String category, String tag, int base) {
        Map props = category(category);
        if (props != null) {
            for (Object p : props.values()) {
                // Every value in the category must parse as an integer or this throws
                // NumberFormatException. For example, a block category holding 200 and 203 moves
                // base from 200 to 201 and then to 204.
                base = Math.max(base, Integer.parseInt(((Property) p).value) + 1);
            }
        }
        // The computed base is only the default for a new tag; an existing tag keeps its stored
        // id.
        return Integer.parseInt(get(category, tag, base));
    }

    public static int getBlockId(String tag) {
        return getId("block", tag, 200);
    }

    public static int getItemId(String tag) {
        return getId("item", tag, 7000);
    }

    public static int getEntityId(String tag) {
        return getId("entity", tag, 201);
    }

    public static boolean isSubBlockEnabled(String tag) {
        // Boolean.parseBoolean gives false for any text other than "true" in any case.
        return Boolean.parseBoolean(get("subblocks", tag, true));
    }

    public static boolean isModuleEnabled(String module) {
        return Boolean.parseBoolean(get("modules", module, true));
    }

    public static String getCurrentLanguage() {
        return get("general", "language", "en_US");
    }

    /**
     * @return the tank cart's capacity in liquid units, 1000 a bucket
     */
    public static int getTankCartCapacity() {
        // The default of 16 buckets gives 16000, and a non-integer value throws
        // NumberFormatException.
        return Integer.parseInt(get("general", "tank.cart.capacity.buckets", 16)) * 1000;
    }

    public static boolean doCartsBreakOnDrop() {
        return Boolean.parseBoolean(get("general", "carts.break.on.drop", false));
    }

    public static boolean useOldRecipes() {
        return Boolean.parseBoolean(get("general", "recipes.old", false));
    }

    public static boolean defineDictionaryRecipes() {
        return Boolean.parseBoolean(get("general", "recipes.dictionary", true));
    }
}
