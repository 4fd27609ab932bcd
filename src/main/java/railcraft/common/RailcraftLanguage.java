/*
 * Builds a tag-to-display-name table once, on the first getTranslatedString call, from
 * language.cfg in the mod's config directory. Each tag is looked up in the category named by the
 * current language and created there with an English default if absent. Tags come from the track,
 * utility, structure, cube and cart enums, the detectors, the colors and a fixed list of parts and
 * items. Each value is stored in the static map. The file is then saved, and lookups of unknown
 * tags fall back to the tag itself.
 */
package railcraft.common;

import forge.Configuration;
import forge.Property;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import railcraft.Railcraft;
import railcraft.common.carts.EnumCart;
import railcraft.common.cube.EnumCube;
import railcraft.common.detector.BlockDetector;
import railcraft.common.rails.EnumTrack;
import railcraft.common.structures.EnumStructure;
import railcraft.common.utility.EnumUtility;

public class RailcraftLanguage {

    public static final String LANGUAGE_FILE = "language.cfg";
    /**
     * Cleared only after load and save finish, so an exception part way leaves it true and the
     * next lookup retries.
     */
    private static boolean needsInit = true;
    /**
     * A later put with the same tag overwrites the earlier value.
     */
    private static Map tags = new HashMap(); //<String, String>

    private static void init() {
        if (needsInit) {

            File file = new File(Railcraft.getConfigDir(), LANGUAGE_FILE);

            Configuration config = new Configuration(file);
            config.categories.remove("general");
            config.categories.remove("block");
            config.categories.remove("item");
            config.load();

            for (EnumTrack type : EnumTrack.values()) {
                // getOrCreateProperty yields the value stored under the current language category
                // when the file has one, otherwise the enum's name as default.
                Property prop = config.getOrCreateProperty(type.getTag(), RailcraftConfig.getCurrentLanguage(), type.getName());
                tags.put(type.getTag(), prop.value);
            }

            registerTag(config, "track.elevator", "Elevator Track");
            registerTag(config, "track.standard", "Track");
            registerTag(config, "track.powered", "Powered Track");
            registerTag(config, "track.detector", "Detector Track");

            for (EnumUtility type : EnumUtility.values()) {
                Property prop = config.getOrCreateProperty(type.getTag(), RailcraftConfig.getCurrentLanguage(), type.getName());
                tags.put(type.getTag(), prop.value);
            }

            for (EnumStructure type : EnumStructure.values()) {
                Property prop = config.getOrCreateProperty(type.getTag(), RailcraftConfig.getCurrentLanguage(), type.getName());
                tags.put(type.getTag(), prop.value);
            }

            for (EnumCube type : EnumCube.values()) {
                Property prop = config.getOrCreateProperty(type.getTag(), RailcraftConfig.getCurrentLanguage(), type.getName());
                tags.put(type.getTag(), prop.value);
            }

            for (EnumCart type : EnumCart.values()) {
                Property prop = config.getOrCreateProperty(type.getTag(), RailcraftConfig.getCurrentLanguage(), type.getName());
                tags.put(type.getTag(), prop.value);
            }

            registerTag(config, "entity.cart.bore", "Tunnel Bore");
            registerTag(config, "item.bore.head.diamond", "Diamond Bore Head");
            registerTag(config, "item.bore.head.iron", "Iron Bore Head");
            registerTag(config, "item.bore.head.steel", "Steel Bore Head");

            for (BlockDetector.Detector d : BlockDetector.Detector.values()) {

                // Detector tags come from metadata, and the default name capitalizes only the
                // first letter, e.g. a constant PLAYER would give "Detector - Player".
                String tag = BlockDetector.getBlockNameFromMetadata(d.getMeta());

                StringBuilder name = new StringBuilder("Detector - ");
                name.append(d.name().charAt(0)).append(d.name().substring(1).toLowerCase());

                Property prop = config.getOrCreateProperty(tag, RailcraftConfig.getCurrentLanguage(), name.toString());
                tags.put(tag, prop.value);
            }

            for (EnumColor c : EnumColor.values()) {
               // Colors use toString as the default name, unlike the getName used by the enum
               // loops above.
               Property prop = config.getOrCreateProperty(c.getTag(), RailcraftConfig.getCurrentLanguage(), c.toString());
                tags.put(c.getTag(), prop.value);
            }
 
            registerTag(config, "part.rail.standard", "Standard Rail");
            registerTag(config, "part.rail.advanced", "Advanced Rail");
            registerTag(config, "part.rail.speed", "H.S. Rail");
            registerTag(config, "part.signal.lamp", "Signal Lamp");
            registerTag(config, "part.rebar", "Rebar");
            registerTag(config, "part.tie.wood", "Wooden Tie");
            registerTag(config, "part.tie.stone", "Stone Tie");
            registerTag(config, "part.railbed.wood", "Wooden Railbed");
            registerTag(config, "part.railbed.stone", "Stone Railbed"); 
            registerTag(config, "part.circuit.controller", "Controller Circuit");
            registerTag(config, "part.circuit.receiver", "Receiver Circuit");
            registerTag(config, "part.ingot.steel", "Steel Ingot");
            registerTag(config, "item.crowbar", "Crowbar");
            registerTag(config, "item.tuner", "Signal Tuner");
            registerTag(config, "item.surveyor", "Signal Block Surveyor");
            registerTag(config, "item.coal.coke", "Coal Coke");
            registerTag(config, "item.creosote", "Creosote Oil");
            registerTag(config, "gui.blast.furnace", "Blast Furnace");           
       
            // Saving writes back every property created with a default, so the file ends up
            // listing every tag registered here.
            config.save();
            needsInit = false;
        }
    }

    /**
     * Triggers the one-time load first; a tag with no entry is returned unchanged.
     */
    public static String getTranslatedString(String tag) {
        init();
        String s = (String) tags.get(tag);
        if (s == null) {
            s = tag;
        }
        return s;
    }

    /**
     * Shared path for single tags, with the same lookup and store as the enum loops.
     */
    private static void registerTag(Configuration config, String tag, String defaultName) {
        Property prop = config.getOrCreateProperty(tag, RailcraftConfig.getCurrentLanguage(), defaultName);
        tags.put(tag, prop.value);
    }

}
