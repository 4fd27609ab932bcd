/*
 * Creates each block once from its configured id and keeps it in a static field that the getters
 * read. A register method asks getId for an id only while its field is still null, so a second
 * call gets 0 and creates nothing. An id of 0 or less also skips creation, and the getter then
 * returns null. The track, elevator and structure blocks each take a fresh model id from
 * Railcraft. The tank field does not create a block; it copies BuildCraft's tank block when the
 * factory module is loaded.
 */
package railcraft.common;

import buildcraft.api.mod_BuildCraftFactory;

import railcraft.Railcraft;
import railcraft.common.cube.BlockCube;
import railcraft.common.detector.BlockDetector;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.rails.BlockRailElevator;
import railcraft.common.rails.BlockTrack;
import railcraft.common.rails.ItemRail;
import railcraft.common.structures.BlockStructure;
import railcraft.common.utility.BlockUtility;

import unnamed.ModLoader;
import unnamed.pb;
import unnamed.ww;

/**
 * Railcraft's blocks, each created once by its register method; null when its id is 0 or less.
 */
public class RailcraftBlocks {

    /**
     * Each field stays null until its register method runs with a positive id.
     */
    private static pb blockTrack;
    private static pb blockRailElevator;
    private static pb blockDetector;
    private static pb blockUtility;
    private static pb blockStructure;
    private static pb blockCube;
    private static pb blockBuildcraftTank;

    /**
     * The item of a block whose kinds are told apart by metadata.
     */
    public static class ItemBlockMeta extends ww {

        public ItemBlockMeta(int id) {
            super(id);
            a(true);
        }

        @Override
        public int a(int damage) {
            return damage;
        }
    }

    private static int getId(pb block, String tag) {
        // Returning 0 once the block exists makes a repeated register call skip creation instead
        // of building a second block under the same tag. While the block is still null, a tag that
        // is not yet in the config is written there with a fresh id.
        return block == null ? RailcraftConfig.getBlockId(tag) : 0;
    }

    public static void registerBlockTrack() {
        int id = getId(blockTrack, "block.track");
        // An id of 0 or less in the config turns the block off.
        if (id > 0) {
            blockTrack = new BlockTrack(id, 0, Railcraft.getUniqueBlockModelID());
            // Tracks use ItemRail as their item, while the detector, utility, structure and cube
            // blocks use ItemBlockMeta.
            ModLoader.registerBlock(blockTrack, ItemRail.class);
        }
    }

    public static void registerBlockRailElevator() {
        int id = getId(blockRailElevator, "block.elevator");
        if (id > 0) {
            blockRailElevator = new BlockRailElevator(id, Railcraft.getUniqueBlockModelID());
            ModLoader.registerBlock(blockRailElevator);
        }
    }

    public static void registerBlockDetector() {
        int id = getId(blockDetector, "block.detector");
        if (id > 0) {
            blockDetector = new BlockDetector(id);
            ModLoader.registerBlock(blockDetector, ItemBlockMeta.class);
        }
    }

    public static void registerBlockUtility() {
        int id = getId(blockUtility, "block.utility");
        if (id > 0) {
            blockUtility = new BlockUtility(id);
            ModLoader.registerBlock(blockUtility, ItemBlockMeta.class);
        }
    }

    public static void registerBlockStructure() {
        int id = getId(blockStructure, "block.structure");
        if (id > 0) {
            blockStructure = new BlockStructure(id, Railcraft.getUniqueBlockModelID());
            ModLoader.registerBlock(blockStructure, ItemBlockMeta.class);
            // The structure renderer is registered only when the structure block was actually
            // created.
            Railcraft.registerStructureRenderer();
        }
    }

    public static void registerBlockCube() {
        int id = getId(blockCube, "block.cube");
        if (id > 0) {
            blockCube = new BlockCube(id);
            ModLoader.registerBlock(blockCube, ItemBlockMeta.class);
        }
    }

    /**
     * Finds BuildCraft's tank block when BuildCraft's factory is present.
     */
    public static void registerBlockBuildcraftTank() {
        // Checking for null first keeps the first block found on repeated calls. When the module
        // is not loaded the field stays null.
        if (blockBuildcraftTank == null && RailcraftModuleManager.isBuildcraftFactoryModuleLoaded()) {
            blockBuildcraftTank = mod_BuildCraftFactory.tankBlock;
        }
    }

    public static pb getBlockTrack() {
        return blockTrack;
    }

    public static pb getBlockRailElevator() {
        return blockRailElevator;
    }

    public static pb getBlockDetector() {
        return blockDetector;
    }

    public static pb getBlockUtility() {
        return blockUtility;
    }

    public static pb getBlockStructure() {
        return blockStructure;
    }

    public static pb getBlockCube() {
        return blockCube;
    }

    public static pb getBlockBuildcraftTank() {
        return blockBuildcraftTank;
    }
}
