/*
 * Ore-dictionary callback that adds a cart recipe, from five of the ore in an "I I"/"III" shape,
 * whenever an ore is registered as "ingotBronze".
 */
package railcraft.common.orehandlers;

import forge.IOreHandler;
import forge.MinecraftForge;

import java.util.logging.Level;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.ama;

public class CoreOreHandler implements IOreHandler
{

    @Override
    public void registerOre(String oreClass, aan ore)
    {
        if(ore == null) {
            return;
        }
        if(oreClass.equals("ingotBronze")) {
            ModLoader.getLogger().log(Level.FINER, "Railcraft Core Module: Bronze detected, adding alternative minecart recipe: {0}, id={1}", new Object[]{oreClass, ore.c});
            aan cart = MinecraftForge.getItemForCart(ama.class, 0);
            // Each "ingotBronze" registration adds one more recipe, so several bronze entries give
            // several recipes.
            ModLoader.addRecipe(cart, new Object[]{"I I", "III", 'I', ore});
        }
    }
}
