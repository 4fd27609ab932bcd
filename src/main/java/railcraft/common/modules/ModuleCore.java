/*
 * When initialised, the core module installs the Forge crafting, entity-interaction, chunk-load,
 * GUI, connection and ore handlers and the crowbar, then registers the chest, work and TNT carts.
 * Each cart goes through registerCart, which reads the cart's entity and item ids from the config
 * and skips the cart when either id is not positive.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.GuiHandler;
import railcraft.Railcraft;
import railcraft.common.ChunkManager;
import railcraft.common.CraftingHandler;
import railcraft.common.ItemCrowbar;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftToolItems;
import railcraft.common.api.CartTools;
import railcraft.common.carts.EntityCartChest;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartWork;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;
import railcraft.common.network.RailcraftConnectionHandler;
import railcraft.common.orehandlers.CoreOreHandler;

import unnamed.aan;

public class ModuleCore extends RailcraftModule {

    @Override
    public void initializeModule() {
        MinecraftForge.registerCraftingHandler(new CraftingHandler());
        MinecraftForge.registerEntityInteractHandler(ItemCrowbar.getInteractHandler());
        MinecraftForge.registerChunkLoadHandler(ChunkManager.getInstance().getHandler());
        MinecraftForge.setGuiHandler(Railcraft.getMod(), new GuiHandler());
        MinecraftForge.registerConnectionHandler(new RailcraftConnectionHandler());
        MinecraftForge.registerOreHandler(new CoreOreHandler());
        RailcraftToolItems.registerCrowbar();

        registerCart("chest", EntityCartChest.class, "Chestcart", EnumCart.CHEST);
        registerCart("work", EntityCartWork.class, "Workcart", EnumCart.WORK);
        registerCart("tnt", EntityCartTNT.class, "TNTcart", EnumCart.TNT);
    }

    private static void registerCart(String tag, Class cart, String name, EnumCart type) {
        // The config keys are built from the tag; for example, "tnt" reads "entity.cart.tnt" and
        // "item.cart.tnt".
        int entityId = RailcraftConfig.getEntityId("entity.cart." + tag);
        int id = RailcraftConfig.getItemId("item.cart." + tag);
        // An id of zero or below switches the cart off, so none of its entity, item, Forge cart
        // mapping or name is registered.
        if (entityId > 0 && id > 0) {
            CartTools.registerMinecart(Railcraft.getMod(), cart, name, entityId, type.getId());
            aan stack = new aan(new ItemCart(id, type));
            // Registering the class-to-stack pair lets other code look up the item from the cart
            // class, as ModuleIC2 does with getItemForCart.
            MinecraftForge.registerMinecart(cart, stack);
            Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
        }
    }
}
