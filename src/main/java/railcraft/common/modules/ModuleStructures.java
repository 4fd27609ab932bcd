/*
 * Registers the structure sub-blocks (metal, wood and stone posts) and the cube sub-blocks
 * (concrete block and infernal brick), each only when the config enables its tag. For each one it
 * sets harvest tool and level, registers a tile entity or item, adds display names and adds
 * crafting recipes. Three checks together decide which recipes are used: the FACTORY module is
 * loaded, the utility block exists, and the rolling machine is enabled. When all three hold, posts
 * go through the rolling machine manager and stone posts and concrete use rebar. Otherwise plain
 * ModLoader recipes are added.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.EnumColor;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftPartItems;
import railcraft.common.cube.EnumCube;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.ItemMetalPost;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.RollingMachineCraftingManager;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.pb;
import unnamed.yr;

public class ModuleStructures extends RailcraftModule
{

    @Override
    public void initializeModule()
    {
        // Registration comes before the lookup; a null block from getBlockStructure skips all
        // three post types.
        RailcraftBlocks.registerBlockStructure();
        pb blockStructure = RailcraftBlocks.getBlockStructure();

        if(blockStructure != null) {
            EnumStructure structure = EnumStructure.METAL_POST;
            int metalPostId = RailcraftConfig.getItemId(structure.getTag());
            // The metal post needs both an enabled tag and an item id above zero; an id of 0 or
            // less skips it entirely.
            if(RailcraftConfig.isSubBlockEnabled(structure.getTag()) && metalPostId > 0) {
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "pickaxe", 2);
                ModLoader.registerTileEntity(structure.getTileClass(), "RCTileStructureIronPost");
                // setItem stores the new item on the enum, so the getItem(16) call below can build
                // its stack.
                yr item = structure.setItem(new ItemMetalPost(metalPostId));
                aan stack = structure.getItem(16);
                // Without the rolling machine, only the first of the two iron shapes is added, as
                // a normal crafting recipe.
                if(RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftBlocks.getBlockUtility() != null && RailcraftConfig.isSubBlockEnabled(EnumUtility.ROLLING_MACHINE.getTag())) {
                    RollingMachineCraftingManager.getInstance().addRecipe(stack, new Object[]{"III", " I ", "III", 'I', yr.o});
                    RollingMachineCraftingManager.getInstance().addRecipe(stack, new Object[]{"I I", "III", "I I", 'I', yr.o});
                    // The steel recipes are added only when getIngotSteel().c differs from
                    // yr.o.bQ.
                    if(RailcraftPartItems.getIngotSteel().c != yr.o.bQ) {
                        stack = stack.k();
                        // The steel recipes output a stack taken from k() with a set to 32, while
                        // the yr.o recipes use the getItem(16) stack.
                        stack.a = 32;
                        RollingMachineCraftingManager.getInstance().addRecipe(stack, new Object[]{"III", " I ", "III", 'I', RailcraftPartItems.getIngotSteel()});
                        RollingMachineCraftingManager.getInstance().addRecipe(stack, new Object[]{"I I", "III", "I I", 'I', RailcraftPartItems.getIngotSteel()});
                    }
                } else
                    ModLoader.addRecipe(stack, new Object[]{"III", " I ", "III", 'I', yr.o});
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(structure.getTag()));

                // The third argument is -1, and this stack fills the eight slots around the dye in
                // every colour recipe.
                stack = new aan(item, 1, -1);
                // Dye index 0..15 maps to colour variant dye + 1. For example, dye 0 makes variant
                // 1, named from EnumColor.fromId(1) plus the post name, and each recipe yields 8.
                for(int dye = 0; dye < 16; dye++) {
                    aan colorStack = new aan(item, 8, dye + 1);
                    ModLoader.addRecipe(colorStack, new Object[]{"III", "IDI", "III", 'I', stack, 'D', new aan(yr.aW, 1, dye)});
                    Railcraft.addName(colorStack, RailcraftLanguage.getTranslatedString(EnumColor.fromId(dye + 1).getTag()) + " " + RailcraftLanguage.getTranslatedString(structure.getTag()));
                }
            }

            structure = EnumStructure.WOOD_POST;
            // The wood post has no item-id check; createOldItem must run before getItem can return
            // a stack.
            if(RailcraftConfig.isSubBlockEnabled(structure.getTag())) {
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "axe", 2);
                ModLoader.registerTileEntity(structure.getTileClass(), "RCTileStructureWoodPost");
                structure.createOldItem();
                Railcraft.addName(structure.getItem(), RailcraftLanguage.getTranslatedString(structure.getTag()));
                aan stack = structure.getItem(4);
                // One wood tie makes the getItem(4) stack, and that stack is named as well as the
                // getItem() stack above.
                ModLoader.addShapelessRecipe(stack, new Object[]{RailcraftPartItems.getTieWood()});
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(structure.getTag()));
            }

            structure = EnumStructure.STONE_POST;
            if(RailcraftConfig.isSubBlockEnabled(structure.getTag())) {
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "pickaxe", 2);
                ModLoader.registerTileEntity(structure.getTileClass(), "RCTileStructureStonePost");
                structure.createOldItem();
                Railcraft.addName(structure.getItem(), RailcraftLanguage.getTranslatedString(structure.getTag()));
                // With the rolling machine, rebar and pb.t give 8 stone posts; without it, one
                // stone tie gives 4.
                if(RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftBlocks.getBlockUtility() != null && RailcraftConfig.isSubBlockEnabled(EnumUtility.ROLLING_MACHINE.getTag())) {
                    aan stack = structure.getItem(8);
                    ModLoader.addRecipe(stack, new Object[]{"SIS", "SIS", "SIS", 'I', RailcraftPartItems.getRebar(), 'S', pb.t});
                } else {
                    aan stack = structure.getItem(4);
                    ModLoader.addShapelessRecipe(stack, new Object[]{RailcraftPartItems.getTieStone()});
                }
            }
        }

        // The cube block is read here, before registerBlockCube is called below; a null result
        // skips both cube types.
        pb cube = RailcraftBlocks.getBlockCube();
        if(cube != null) {
            EnumCube type = EnumCube.CONCRETE_BLOCK;
            if(RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                // registerBlockCube is called once for each enabled cube type, so it runs twice
                // when both are enabled.
                RailcraftBlocks.registerBlockCube();
                aan stack = type.getItem();
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));

                if(RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftBlocks.getBlockUtility() != null && RailcraftConfig.isSubBlockEnabled(EnumUtility.ROLLING_MACHINE.getTag())) {
                    // The stack is named first and its a is changed afterwards, to 8 here or 4 in
                    // the fallback recipe.
                    stack.a = 8;
                    ModLoader.addRecipe(stack, new Object[]{"SIS", "ISI", "SIS", 'I', RailcraftPartItems.getRebar(), 'S', pb.t});
                } else {
                    stack.a = 4;
                    ModLoader.addRecipe(stack, new Object[]{" S ", "SIS", " S ", 'I', yr.o, 'S', pb.t});
                }
            }

            type = EnumCube.INFERNAL_BRICK;
            if(RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                RailcraftBlocks.registerBlockCube();
                aan stack = type.getItem(4);
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                // The infernal brick recipe does not depend on the rolling machine checks.
                ModLoader.addRecipe(stack, new Object[]{"MBM", "BMB", "MBM", 'B', pb.bA, 'M', pb.bc});

            }

        }

    }

    /**
     * Nothing is done after initialization.
     */
    @Override
    public void finalizeModule()
    {
    }
}
