/*
 * A module that loads only when ModLoader reports "mod_IC2". It names the energy loader and
 * unloader, registers the energy cart and adds an IC2 ore handler. Recipes that use IC2 items are
 * added separately by integrateWithIC2, which waits until initializeModule has run and both IC2
 * items can be found, and then does its work only once.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import ic2.api.Items;

import java.util.logging.Level;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.api.CartTools;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;
import railcraft.common.detector.BlockDetector;
import railcraft.common.orehandlers.IC2OreHandler;
import railcraft.common.utility.EnumUtility;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.ama;
import unnamed.pb;

public class ModuleIC2 extends RailcraftModule {

    /**
     * Set at the end of initializeModule; integrateWithIC2 does nothing until this is true.
     */
    private static boolean initialized;
    /**
     * Makes integrateWithIC2 add its recipes only once, however often it is called.
     */
    private static boolean integrated;

    @Override
    public boolean canModuleLoad() {
        return ModLoader.isModLoaded("mod_IC2");
    }

    @Override
    public void printLoadError() {
        Railcraft.log(Level.FINER, "Railcraft IC2 Module " + Railcraft.getVersion() + ": IC2 not detected, skipping Railcraft IC2 Module.");
    }

    @Override
    public void initializeModule() {
        RailcraftBlocks.registerBlockUtility();
        // Only these two utility kinds belong to this module, and each is named only when enabled.
        for (EnumUtility type : new EnumUtility[]{EnumUtility.ENERGY_LOADER, EnumUtility.ENERGY_UNLOADER}) {
            if (type.isEnabled()) {
                Railcraft.addName(type.getItem(), RailcraftLanguage.getTranslatedString(type.getTag()));
            }
        }

        int entityId = RailcraftConfig.getEntityId("entity.cart.energy");
        int id = RailcraftConfig.getItemId("item.cart.energy");
        // Same rule as ModuleCore's registerCart: a non-positive entity or item id skips the
        // energy cart entirely.
        if (entityId > 0 && id > 0) {
            CartTools.registerMinecart(Railcraft.getMod(), EntityCartEnergy.class, "Energycart", entityId, EnumCart.ENERGY.getId());
            aan stack = new aan(new ItemCart(id, EnumCart.ENERGY));
            MinecraftForge.registerMinecart(EntityCartEnergy.class, stack);
            Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(EnumCart.ENERGY.getTag()));
        }

        MinecraftForge.registerOreHandler(new IC2OreHandler());
        initialized = true;
    }

    /**
     * Adds the recipes made of IC2's items, once they are present.
     */
    public static void integrateWithIC2() {
        aan batBox = Items.getItem("batBox");
        aan machine = Items.getItem("machine");
        // The items are looked up before the guard, so a call made before IC2's items are found
        // returns early and can be repeated later.
        if (integrated || !initialized || batBox == null || machine == null) {
            return;
        }
        integrated = true;
        // When the detector block is absent, the stack built from pb.aK is used instead, so the
        // recipes always have a D ingredient.
        aan detector = RailcraftBlocks.getBlockDetector() == null ? new aan(pb.aK) : new aan(RailcraftBlocks.getBlockDetector(), 1, BlockDetector.Detector.ENERGY.getMeta());
        if (EnumUtility.ENERGY_LOADER.isEnabled()) {
            // The loader and unloader use mirrored columns: the loader puts the batbox on top and
            // the detector at the bottom, and the unloader does the reverse.
            ModLoader.addRecipe(EnumUtility.ENERGY_LOADER.getItem(), new Object[]{"B", "M", "D", 'B', batBox, 'M', machine, 'D', detector});
        }
        if (EnumUtility.ENERGY_UNLOADER.isEnabled()) {
            ModLoader.addRecipe(EnumUtility.ENERGY_UNLOADER.getItem(), new Object[]{"D", "M", "B", 'B', batBox, 'M', machine, 'D', detector});
        }
        aan cart = MinecraftForge.getItemForCart(EntityCartEnergy.class);
        if (cart != null) {
            // The cart recipe puts the batbox over the stack Forge maps to ama.class with 0. The
            // shapeless recipe turns the cart back into a batbox.
            ModLoader.addRecipe(cart, new Object[]{"B", "M", 'B', batBox, 'M', MinecraftForge.getItemForCart(ama.class, 0)});
            ModLoader.addShapelessRecipe(batBox, new Object[]{cart});
        }
    }

    /**
     * @return IC2's lapotron crystal, which counts as a storage upgrade, or null without IC2
     */
    public static aan getLapotronUpgrade() {
        return Items.getItem("lapotronCrystal");
    }
}
