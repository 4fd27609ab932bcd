/*
 * Lists the special track kinds, each with a config tag, display name, tile entity class, maximum
 * speed and crafting pattern. The ordinal is the item metadata and picks the texture, and
 * getBlockEntity creates a fresh tile of the kind's class stamped with this constant. A kind
 * counts as enabled only after setRegistered has been called and the config allows its tag.
 */
package railcraft.common.rails;

import java.util.Arrays;
import java.util.List;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;

import unnamed.aan;

public enum EnumTrack {

    /**
     * Several kinds share a tile class, so the type field set by getBlockEntity is the only
     * per-kind value the tile receives. The speeds come in three levels: 0.12, 0.4 and 0.6.
     */
    BOARDING("boarding", "Boarding Track", TileRailHolding.class, 0.4f, "IrI/IwI/IpI"),
    HOLDING("holding", "Holding Track", TileRailHolding.class, 0.4f, "IpI/IwI/IrI"),
    ONEWAY("oneway", "One-Way Track", TileRailOneWay.class, 0.4f, "IpI/IwI/ItI"),
    CONTROL("control", "Control Track", TileRailControl.class, 0.4f, "IrI/RwR/IrI"),
    SLOW("slow", "Slow Track", TileRail.class, 0.12f, "R R/RwR/R R"),
    SLOW_BOOSTER("slow.boost", "Slow Booster Track", TileRailBooster.class, 0.12f, "RgR/RwR/RrR"),
    JUNCTION("junction", "Junction Track", TileRailJunction.class, 0.4f, "III/IwI/III"),
    SLOW_JUNCTION("slow.junction", "Slow Junction Track", TileRailJunction.class, 0.12f, "RRR/RwR/RRR"),
    SPEED("speed", "H.S. Track", TileRail.class, 0.6f, "H H/HsH/H H"),
    SPEED_BOOST("speed.boost", "H.S. Booster Track", TileRailBooster.class, 0.6f, "HrH/HsH/HrH"),
    SPEED_TRANSITION("speed.transition", "H.S. Transition Track", TileRailBooster.class, 0.6f, "HrH/HrH/HsH"),
    DISEMBARK("disembark", "Disembarking Track", TileRailDisembark.class, 0.4f, "IpI/IwI/IlI"),
    GATED("gated", "Gated Track", TileRailGated.class, 0.4f, "IfI/IwI/IfI"),
    GATED_ONEWAY("gated.oneway", "Gated One-Way Track", TileRailGated.class, 0.4f, "IfI/IwI/ItI"),
    SWITCH("switch", "Switch Track", TileRailSwitch.class, 0.4f, "III/IwI/I I"),
    SLOW_SWITCH("slow.switch", "Slow Switch Track", TileRailSwitch.class, 0.12f, "RRR/RwR/R R"),
    SPEED_SWITCH("speed.switch", "H.S. Switch Track", TileRailSwitch.class, 0.6f, "HHH/HsH/H H"),
    LAUNCHER("launcher", "Launcher Track", TileRailLauncher.class, 0.4f, "IBI/ItI/IBI"),
    PRIMING("priming", "Priming Track", TileRailPriming.class, 0.4f, "IFI/IwI/IFI");
    private final String tag, name, recipe;
    private final Class tile;
    private final float speed;
    /**
     * Starts false, so isEnabled stays false until setRegistered is called, whatever the config
     * says.
     */
    private boolean registered;

    private EnumTrack(String tag, String name, Class tile, float speed, String recipe) {
        this.tag = "track." + tag;
        this.name = name;
        this.tile = tile;
        this.speed = speed;
        this.recipe = recipe;
    }

    public int getId() {
        return ordinal();
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public int getTextureIndex() {
        // Two texture indices per kind, starting at 16; for example, SLOW (ordinal 4) gets 16 + 8
        // = 24.
        return 16 + 2 * ordinal();
    }

    public Class getTileClass() {
        return tile;
    }

    public float getMaxSpeed() {
        return speed;
    }

    /**
     * The crafting grid as rows split by '/'.
     */
    public String getRecipe() {
        return recipe;
    }

    public void setRegistered() {
        registered = true;
    }

    public boolean isEnabled() {
        return registered && RailcraftConfig.isSubBlockEnabled(tag);
    }

    public aan getItem() {
        return getItem(1);
    }

    public aan getItem(int qty) {
        return new aan(RailcraftBlocks.getBlockTrack(), qty, ordinal());
    }

    public TileRail getBlockEntity() {
        try {
            // The tile class needs a public no-argument constructor and must extend TileRail, and
            // any failure is rethrown unchecked.
            TileRail rail = (TileRail) tile.newInstance();
            rail.type = this;
            return rail;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static EnumTrack fromId(int id) {
        // Throws ArrayIndexOutOfBoundsException for any id outside 0 to 18.
        return values()[id];
    }

    public static List getCreativeList() {
        // A fixed-size list view over values() in ordinal order, so add and remove are
        // unsupported.
        return Arrays.asList(values());
    }
}
