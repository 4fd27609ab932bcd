/*
 * Registers the Railcraft content that needs the Buildcraft factory module: the tank detector
 * recipe, names for the liquid loader and unloader, and the tank cart entity and item. The work
 * happens in two phases. initializeModule does the registrations. The static
 * integrateWithBuildcraft then registers the Buildcraft tank block and, if that block exists,
 * hands it to createRecipes for the cart, loader and unloader recipes. Static flags make each
 * phase run at most once, and the second phase does nothing until the first has finished.
 */
package railcraft.common.modules;

import buildcraft.api.mod_BuildCraftFactory;
import forge.MinecraftForge;

import java.util.logging.Level;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.api.CartTools;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;
import railcraft.common.detector.BlockDetector;
import railcraft.common.utility.EnumUtility;

import unnamed.pb;
import unnamed.ama;
import unnamed.yr;
import unnamed.aan;
import unnamed.ModLoader;

public class ModuleBuildcraft extends RailcraftModule
{

    /**
     * Static, so the guard holds across instances; it is set only at the very end of
     * initializeModule, and integrateWithBuildcraft waits on it.
     */
    private static boolean initialized = false;
    /**
     * Set even when the tank block is missing, so a failed lookup is not retried on later calls.
     */
    private static boolean integrated = false;

    @Override
    public boolean canModuleLoad()
    {
        return RailcraftModuleManager.isBuildcraftFactoryModuleLoaded();
    }

    @Override
    public void printLoadError()
    {
        ModLoader.getLogger().log(Level.FINER,
                "Railcraft Buildcraft Module {0}: Buildcraft Factory Module not detected, skipping Railcraft Buildcraft Module.", Railcraft.getVersion());
    }

    @Override
    public void initializeModule()
    {
        // Re-checks canModuleLoad, so a direct call still skips everything when the factory module
        // is absent.
        if (initialized || !canModuleLoad()) {
            return;
        }

        // Both blocks are registered before the lookups below, yet the getters can still return
        // null, hence the null checks.
        RailcraftBlocks.registerBlockDetector();
        RailcraftBlocks.registerBlockUtility();

        // Register Detectors
        pb blockDetector = RailcraftBlocks.getBlockDetector();
        if (blockDetector != null) {
            aan stack;
            // Tank Detector
            stack = new aan(blockDetector, 1, BlockDetector.Detector.TANK.getMeta());
            // Eight yr.aH surround one pb.aK in the centre; the recipe is added only when the
            // detector block exists.
            ModLoader.addRecipe(stack, "XXX", "XPX", "XXX", 'X', yr.aH, 'P', pb.aK);
        }

        // Liquid Loader
        EnumUtility type = EnumUtility.LIQUID_LOADER;
        // Only the name is set here; the loader and unloader recipes need the tank block and are
        // added later by createRecipes.
        if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
            aan stack = type.getItem();
            Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
        }

        // Liquid Unloader
        type = EnumUtility.LIQUID_UNLOADER;
        if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
            aan stack = type.getItem();
            Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
        }

        // An id of zero or less skips the cart entirely, and the item id is read only after the
        // entity is registered, so the item never exists without its entity.
        int entityId = RailcraftConfig.getEntityId("entity.cart.tank");
        if (entityId > 0) {
            CartTools.registerMinecart(Railcraft.getMod(), EntityCartTank.class, "Tankcart", entityId, EnumCart.TANK.getId());

            int id = RailcraftConfig.getItemId("item.cart.tank");
            if (id > 0) {
                yr itemCartTank = new ItemCart(id, EnumCart.TANK);
                aan stackCartTank = new aan(itemCartTank);
                // This pairing lets createRecipes look the stack up with getItemForCart; if it is
                // skipped, that lookup yields null and the cart recipes are not added.
                MinecraftForge.registerMinecart(EntityCartTank.class, stackCartTank);
                Railcraft.addName(stackCartTank, RailcraftLanguage.getTranslatedString(EnumCart.TANK.getTag()));
            }
        }



        initialized = true;
    }

    public static void integrateWithBuildcraft()
    {
        // A call made before initialization returns without setting integrated, so a later call
        // can still do the work.
        if (integrated || !initialized) {
            return;
        }

        RailcraftBlocks.registerBlockBuildcraftTank();
        pb tank = RailcraftBlocks.getBlockBuildcraftTank();
        if (tank != null) {
            ModLoader.getLogger().log(Level.FINER,
                    "Railcraft Buildcraft Module {0}: Buildcraft Detected, creating Tank Cart and Liquid Loader recipes.", Railcraft.getVersion());
            createRecipes(tank);
        } else {
            ModLoader.getLogger().log(Level.FINER,
                    "Railcraft Buildcraft Module {0}: Buildcraft Tank not detected, skipping Tank Cart and Liquid Loader recipes.",
                    Railcraft.getVersion());
        }
        integrated = true;
    }

    /**
     * Builds two cart recipes: one puts the tank over the ama cart item, and a shapeless one turns
     * the cart back into a tank. The loader and unloader each stack pump, tank and detector in one
     * column, pump on top for the loader and detector on top for the unloader. If the detector
     * block is missing, pb.aK is used in its place.
     */
    private static void createRecipes(pb tank)
    {
        pb blockDetector = RailcraftBlocks.getBlockDetector();
        aan cart = MinecraftForge.getItemForCart(EntityCartTank.class);
        if (cart != null) {
            ModLoader.addRecipe(cart, "T", "M", 'T', tank, 'M', MinecraftForge.getItemForCart(ama.class, 0));
            ModLoader.addShapelessRecipe(new aan(tank), cart);
        }
        if (EnumUtility.LIQUID_LOADER.isEnabled()) {
            aan detector = null;
            if (blockDetector != null) {
                detector = new aan(blockDetector, 1, BlockDetector.Detector.TANK.getMeta());
            } else {
                detector = new aan(pb.aK);
            }
            ModLoader.addRecipe(EnumUtility.LIQUID_LOADER.getItem(), "L", "T", "D", 'D', detector, 'T', tank, 'L', mod_BuildCraftFactory.pumpBlock);
        }
        if (EnumUtility.LIQUID_UNLOADER.isEnabled()) {
            aan detector = null;
            if (blockDetector != null) {
                detector = new aan(blockDetector, 1, BlockDetector.Detector.TANK.getMeta());
            } else {
                detector = new aan(pb.aK);
            }
            ModLoader.addRecipe(EnumUtility.LIQUID_UNLOADER.getItem(), "D", "T", "L", 'D', detector, 'T', tank, 'L', mod_BuildCraftFactory.pumpBlock);
        }
    }

    @Override
    public void finalizeModule()
    {
    }

}
