/*
 * Lists each machine kind that shares the utility block. Its ordinal is the block metadata, and
 * each entry carries a config tag, display name, owning module, tile class and texture indices.
 * BlockUtility maps a meta back to an entry through fromId, then creates tiles, textures and
 * creative items from it.
 */
package railcraft.common.utility;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.modules.RailcraftModuleManager.Module;

import unnamed.aan;
import unnamed.pb;

public enum EnumUtility {

    /**
     * Texture lists give bottom, top and sides, plus a front when there are four entries. Repeated
     * values give several faces the same texture.
     */
    ITEM_LOADER("loader.item", "Item Loader", Module.AUTOMATION, TileItemLoader.class, 32, 33, 34),
    ITEM_UNLOADER("unloader.item", "Item Unloader", Module.AUTOMATION, TileItemUnloader.class, 35, 36, 37),
    LIQUID_LOADER("loader.liquid", "Liquid Loader", Module.BUILDCRAFT, TileLiquidLoader.class, 38, 39, 40),
    LIQUID_UNLOADER("unloader.liquid", "Liquid Unloader", Module.BUILDCRAFT, TileLiquidUnloader.class, 41, 42, 43),
    MINECART_DISPENSER("dispenser.cart", "Cart Dispenser", Module.AUTOMATION, TileDispenserCart.class, 44, 44, 44, 45),
    ITEM_LOADER_ADVANCED("loader.item.advanced", "Advanced Item Loader", Module.AUTOMATION, TileItemLoaderAdvanced.class, 46, 47, 48),
    ITEM_UNLOADER_ADVANCED("unloader.item.advanced", "Advanced Item Unloader", Module.AUTOMATION, TileItemUnloaderAdvanced.class, 49, 50, 51),
    FEED_STATION("feed.station", "Feed Station", Module.AUTOMATION, TileFeedStation.class, 52, 53, 54),
    COKE_OVEN("coke.oven", "Coke Oven", Module.FACTORY, TileCokeOven.class, 55, 55, 56),
    BLAST_FURNACE("blast.furnace", "Blast Furnace", Module.FACTORY, TileBlastFurnace.class, 57, 57, 58),
    ROLLING_MACHINE("rolling.machine", "Rolling Machine", Module.FACTORY, TileRollingMachine.class, 59, 60, 61),
    ENERGY_LOADER("loader.energy", "Energy Loader", Module.IC2, TileEnergyLoader.class, 62, 62, 63, 64),
    ENERGY_UNLOADER("unloader.energy", "Energy Unloader", Module.IC2, TileEnergyUnloader.class, 65, 65, 66, 67),
    TRAIN_DISPENSER("dispenser.train", "Train Dispenser", Module.TRAIN, TileDispenserTrain.class, 68, 68, 68, 69);
    private final String tag;
    private final String name;
    private final Module module;
    private final Class tile;
    private final int[] textures;

    private EnumUtility(String tag, String name, Module module, Class tile, int... textures) {
        // The tag gets a "utility." prefix, so "coke.oven" becomes "utility.coke.oven", which is
        // the key isEnabled passes to the config check.
        this.tag = "utility." + tag;
        this.name = name;
        this.module = module;
        this.tile = tile;
        this.textures = textures;
    }

    public int getId() {
        // The ordinal doubles as block meta and item damage, so reordering the constants changes
        // which machine an existing meta stands for.
        return ordinal();
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /**
     * Texture index for a side: 0 bottom, 1 top, 2 sides, 3 front.
     */
    public int getTexture(int side) {
        // Sides above 3 map to 2, then the index is capped at the last entry. For COKE_OVEN (55,
        // 55, 56), side 3 and side 5 both end at index 2, giving 56.
        return textures[Math.min(side > 3 ? 2 : side, textures.length - 1)];
    }

    public aan getItem() {
        return getItem(1);
    }

    public aan getItem(int qty) {
        pb block = RailcraftBlocks.getBlockUtility();
        // Null when the utility block doesn't exist. Otherwise the stack's damage is the ordinal.
        return block == null ? null : new aan(block, qty, getId());
    }

    public boolean isEnabled() {
        return RailcraftModuleManager.isModuleLoaded(module) && RailcraftBlocks.getBlockUtility() != null && RailcraftConfig.isSubBlockEnabled(tag);
    }

    public Class getTileClass() {
        return tile;
    }

    public TileUtility getBlockEntity() {
        try {
            // The tile class needs an accessible no-argument constructor, and any reflective
            // failure is rethrown unchecked.
            return (TileUtility) tile.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static EnumUtility fromId(int id) {
        // Throws ArrayIndexOutOfBoundsException for a negative id or one at or past the number of
        // constants.
        return values()[id];
    }
}
