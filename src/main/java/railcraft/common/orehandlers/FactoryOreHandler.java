/*
 * Ore handler that acts only on "ingotSteel". For each such stack it adds three rolling-machine
 * recipes built around that ingot: one for 16 standard rails and two alternatives for 8 rebar.
 */
package railcraft.common.orehandlers;

import forge.IOreHandler;

import railcraft.common.RailcraftPartItems;
import railcraft.common.utility.RollingMachineCraftingManager;

import unnamed.aan;

public class FactoryOreHandler implements IOreHandler {

    @Override
    public void registerOre(String oreClass, aan ore) {
        // Every ingotSteel stack that reaches this handler adds its own copy of all three recipes.
        if (oreClass.equals("ingotSteel")) {
            RollingMachineCraftingManager manager = RollingMachineCraftingManager.getInstance();
            manager.addRecipe(RailcraftPartItems.getRailStandard(16), RailcraftPartItems.getRailStandardRecipe(ore));
            manager.addRecipe(RailcraftPartItems.getRebar(8), RailcraftPartItems.getRebarRecipe(ore));
            manager.addRecipe(RailcraftPartItems.getRebar(8), RailcraftPartItems.getRebarRecipeAlt(ore));
        }
    }
}
