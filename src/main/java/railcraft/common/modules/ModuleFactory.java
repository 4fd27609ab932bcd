/*
 * Sets up the coke oven, blast furnace and rolling machine with their recipes, unless the config
 * asks for old recipes, and always tries to add the steel block. When the utility block or the
 * rolling machine is unavailable, defineAlternativeRollingRecipes adds the rail recipes as
 * ordinary crafting recipes. initializeModule records in two instance flags whether the rolling
 * machine and blast furnace were enabled. finalizeModule reads those flags, so it must run
 * afterwards on the same instance. getFuelValues gives coal coke a burn value.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftToolItems;
import railcraft.common.cube.EnumCube;
import railcraft.common.orehandlers.FactoryOreHandler;
import railcraft.common.utility.BlastFurnaceCraftingManager;
import railcraft.common.utility.CokeOvenCraftingManager;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.RollingMachineCraftingManager;
import railcraft.common.utility.TileBlastFurnace;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileRollingMachine;

import unnamed.pb;
import unnamed.yr;
import unnamed.aan;
import unnamed.ModLoader;

public class ModuleFactory extends RailcraftModule
{

    /**
     * Set only when the rolling machine sub-block is enabled; finalizeModule registers
     * FactoryOreHandler only if it is true.
     */
    private boolean rollingMachineEnabled;
    /**
     * Set when the blast furnace is enabled; its crafting recipes are added in finalizeModule, not
     * here.
     */
    private boolean blastFurnaceEnabled;

    @Override
    public void initializeModule()
    {
        if (!RailcraftConfig.useOldRecipes()) {
            RailcraftBlocks.registerBlockUtility();
            pb blockUtility = RailcraftBlocks.getBlockUtility();

            if (blockUtility == null) {
                // If the utility block cannot be registered, rails stay craftable through plain
                // recipes. This call and the one in the rolling machine else branch exclude each
                // other, so the fallback is added at most once.
                defineAlternativeRollingRecipes();
            }
        }

        // The whole machine section is skipped under old recipes or when the utility block is
        // missing.
        if (!RailcraftConfig.useOldRecipes() && RailcraftBlocks.getBlockUtility() != null) {
            // Coal coke is registered before the oven recipes that use it, but getCoalCoke can
            // still return null, which is checked below.
            RailcraftToolItems.registerCoalCoke();

            // Coke Oven
            EnumUtility type = EnumUtility.COKE_OVEN;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                ModLoader.registerTileEntity(TileCokeOven.class, "RCCokeOvenTile");
                aan stack = type.getItem();
                ModLoader.addRecipe(stack, "MBM", "BMB", "MBM", 'B', yr.aH, 'M', pb.E);
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));

                if (RailcraftToolItems.getCoalCoke() != null) {
                    CokeOvenCraftingManager.addOvenRecipe(yr.m.bQ, 0, RailcraftToolItems.getCoalCoke(), RailcraftPartItems.getCreosoteOil(), 600);
                }
                // This second oven recipe does not need coal coke, so it is added whenever the
                // oven is enabled.
                CokeOvenCraftingManager.addOvenRecipe(pb.J.bO, new aan(yr.m, 1, 1), RailcraftPartItems.getCreosoteOil(),
                        300);
            }

            // Blast Furnace
            type = EnumUtility.BLAST_FURNACE;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                ModLoader.registerTileEntity(TileBlastFurnace.class, "RCBlastFurnaceTile");
                aan stack = type.getItem();
                blastFurnaceEnabled = true;
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));

                // The recipe takes yr.o.bQ with the value 320 and yields one steel ingot.
                BlastFurnaceCraftingManager.addRecipe(yr.o.bQ, 320, RailcraftPartItems.getIngotSteel(1));
            }

            // Rolling Machine
            type = EnumUtility.ROLLING_MACHINE;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                ModLoader.registerTileEntity(TileRollingMachine.class, "RCRollingMachineTile");
                aan stack = type.getItem();
                ModLoader.addRecipe(stack, "IPI", "PCP", "IPI", 'I', yr.o, 'P', pb.Z, 'C', pb.ay);
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
                // Standard Rail
                RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailStandard(8), RailcraftPartItems.getRailStandardRecipe(new aan(yr.o)));
                // The 16-rail steel recipe is added only when the steel ingot's c differs from
                // yr.o.bQ, so it never duplicates the iron recipe's input.
                if (RailcraftPartItems.getIngotSteel().c != yr.o.bQ) {
                    RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailStandard(16), RailcraftPartItems.getRailStandardRecipe(RailcraftPartItems.getIngotSteel()));
                }
                // Advanced Rail
                RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailAdvanced(8), RailcraftPartItems.getRailAdvancedRecipe());
                // Speed Rail
                RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailSpeed(8), RailcraftPartItems.getRailSpeedRecipe());
                // Rebar
                aan rebar = RailcraftPartItems.getRebar(4);
                // Both rebar recipe shapes are added, and only when the rebar's c is not yr.o.bQ.
                if (rebar.c != yr.o.bQ) {
                    RollingMachineCraftingManager.getInstance().addRecipe(rebar, RailcraftPartItems.getRebarRecipe(new aan(yr.o)));
                    RollingMachineCraftingManager.getInstance().addRecipe(rebar, RailcraftPartItems.getRebarRecipeAlt(new aan(yr.o)));
                    if (RailcraftPartItems.getIngotSteel().c != yr.o.bQ) {
                        // The steel recipes use the value returned by rebar.k(), with its a field
                        // set to 8, rather than the object already passed to the iron recipes.
                        rebar = rebar.k();
                        rebar.a = 8;
                        RollingMachineCraftingManager.getInstance().addRecipe(rebar, RailcraftPartItems.getRebarRecipe(RailcraftPartItems.getIngotSteel()));
                        RollingMachineCraftingManager.getInstance().addRecipe(rebar, RailcraftPartItems.getRebarRecipeAlt(RailcraftPartItems.getIngotSteel()));
                    }
                }
                rollingMachineEnabled = true;
            } else {
                // The utility block exists but the rolling machine is disabled, so the rails fall
                // back to plain crafting recipes.
                defineAlternativeRollingRecipes();
            }

        }
        
        // This section sits outside the old-recipes check and runs in both modes.
        RailcraftBlocks.registerBlockCube();
        if (RailcraftBlocks.getBlockCube() != null) {

            EnumCube type = EnumCube.STEEL_BLOCK;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                aan stack = type.getItem();
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));

                aan ingotSteel = RailcraftPartItems.getIngotSteel();
                // The nine-ingot recipe is added only for a non-null steel ingot whose a() is not
                // yr.o.
                if (ingotSteel != null && ingotSteel.a() != yr.o) {
                    ModLoader.addRecipe(stack, "III", "III", "III", 'I', ingotSteel);
                }
            }

        }
    }

    @Override
    public void finalizeModule()
    {
        // The ore handler needs both the rolling machine and the dictionary-recipes option.
        if (rollingMachineEnabled && RailcraftConfig.defineDictionaryRecipes()) {
            MinecraftForge.registerOreHandler(new FactoryOreHandler());
        }
        if (blastFurnaceEnabled) {
            // One getItem(4) object serves as the output of both recipes.
            aan stack = EnumUtility.BLAST_FURNACE.getItem(4);
            ModLoader.addRecipe(stack, "MBM", "BPB", "MBM", 'B', pb.bA, 'M', pb.bc, 'P', yr.bx);
            // The infernal brick recipe requires the structures module, the cube block and the
            // enabled brick sub-block.
            if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.STRUCTURES) &&
                    RailcraftBlocks.getBlockCube() != null &&
                    RailcraftConfig.isSubBlockEnabled(EnumCube.INFERNAL_BRICK.getTag())) {
                ModLoader.addRecipe(stack, " B ", "BPB", " B ", 'B', new aan(RailcraftBlocks.getBlockCube(), 1, EnumCube.INFERNAL_BRICK.getId()), 'P', yr.bx);
            }
        }
    }


    /**
     * Returns 3200 only when id equals coal coke's c, for example getFuelValues with that id gives
     * 3200. Every other id gives 0, and so does any id when coke is not registered.
     */
    public static int getFuelValues(int id)
    {
        if (RailcraftToolItems.getCoalCoke() != null && id == RailcraftToolItems.getCoalCoke().c) {
            return 3200;
        }
        return 0;
    }

    /**
     * Adds plain crafting recipes with the same outputs and inputs as the rolling machine's rail
     * recipes, but without rebar.
     */
    private static void defineAlternativeRollingRecipes()
    {
        // Standard Rail
        ModLoader.addRecipe(RailcraftPartItems.getRailStandard(8), RailcraftPartItems.getRailStandardRecipe(new aan(yr.o)));
        if (RailcraftPartItems.getIngotSteel().c != yr.o.bQ) {
            ModLoader.addRecipe(RailcraftPartItems.getRailStandard(16), RailcraftPartItems.getRailStandardRecipe(RailcraftPartItems.getIngotSteel()));
        }
        // Advanced Rail
        ModLoader.addRecipe(RailcraftPartItems.getRailAdvanced(8), RailcraftPartItems.getRailAdvancedRecipe());
        // Speed Rail
        ModLoader.addRecipe(RailcraftPartItems.getRailSpeed(8), RailcraftPartItems.getRailSpeedRecipe());
    }
}
