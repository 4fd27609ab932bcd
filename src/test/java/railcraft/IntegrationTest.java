/*
 * Runs with BuildCraft and IC2 loaded to check that their modules register the BuildCraft tank
 * block, a tank cart item and recipes for the cart and the energy and liquid loaders. Twenty ticks
 * must not change the recipe count. A later ore registration must still add exactly one recipe,
 * showing the handlers stay attached after integration.
 */
package railcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import forge.MinecraftForge;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.modules.RailcraftModuleManager.Module;
import railcraft.common.utility.EnumUtility;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.fn;
import unnamed.mod_Railcraft;
import unnamed.yr;

/** The in-game tick with BuildCraft and IC2 present: their modules load and the tick integrates them once. */
public class IntegrationTest {

    @Test
    public void modulesLoadAndIntegrateOnce() throws Exception {
        // Both mods are loaded before TestHost.start because modules are chosen at start.
        ModLoader.loadMod("buildcraft.api.mod_BuildCraftFactory");
        ModLoader.loadMod("unnamed.mod_IC2");
        TestHost.start();
        assertTrue(RailcraftModuleManager.isModuleLoaded(Module.BUILDCRAFT));
        assertTrue(RailcraftModuleManager.isModuleLoaded(Module.IC2));
        assertNotNull(RailcraftBlocks.getBlockBuildcraftTank());
        assertNotNull(MinecraftForge.getItemForCart(EntityCartTank.class));
        assertNotNull(TestHost.recipe(MinecraftForge.getItemForCart(EntityCartTank.class)));
        assertNotNull(TestHost.recipe(EnumUtility.ENERGY_LOADER.getItem()));
        assertNotNull(TestHost.recipe(EnumUtility.LIQUID_LOADER.getItem()));
        // The recipe count taken here is the baseline; the ticks below must leave it unchanged.
        int recipes = fn.a().b().size();
        for (int i = 0; i < 20; i++) {
            mod_Railcraft.instance.onTickInGame(1, Minecraft.a);
        }
        assertEquals(recipes, fn.a().b().size());
        // Registering "ingotTin" after the ticks must add exactly one recipe.
        MinecraftForge.registerOre("ingotTin", new aan(yr.p));
        assertEquals(recipes + 1, fn.a().b().size());
    }

}
