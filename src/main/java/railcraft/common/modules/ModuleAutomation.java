/*
 * Registers the automation blocks, then adds the recipes, names and entities built on them. Each
 * section checks that its block exists and that RailcraftConfig enables the sub-block. Some
 * recipes fall back to plain ingredients when the detector or cube block is missing. The tunnel
 * bore and anchor cart register only with positive configured ids, and the bore heads reuse the
 * metal chosen for the bore recipe. finalizeModule does nothing.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftLanguage;
import railcraft.common.RailcraftPartItems;
import railcraft.common.api.CartTools;
import railcraft.common.carts.EntityCartAnchor;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemBoreHeadDiamond;
import railcraft.common.carts.ItemBoreHeadIron;
import railcraft.common.carts.ItemBoreHeadSteel;
import railcraft.common.carts.ItemCart;
import railcraft.common.carts.ItemTunnelBore;
import railcraft.common.cube.EnumCube;
import railcraft.common.detector.BlockDetector;
import railcraft.common.orehandlers.BoreOreHandler;
import railcraft.common.utility.EnumUtility;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.ama;
import unnamed.pb;
import unnamed.yr;

public class ModuleAutomation extends RailcraftModule {

    @Override
    public void initializeModule() {
        // These registrations must come before the getters below; a block that comes back null
        // causes its dependent recipes to be skipped or switched to the fallback ingredients.
        RailcraftBlocks.registerBlockDetector();
        RailcraftBlocks.registerBlockUtility();
        RailcraftBlocks.registerBlockCube();

        pb blockDetector = RailcraftBlocks.getBlockDetector();
        if (blockDetector != null) {
            // Every detector recipe is a ring of eight X around a centre P. P is always pb.aK;
            // only X and the output meta change.
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.STORAGE.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), pb.x, Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.ANY.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), pb.t, Character.valueOf('P'), pb.aK
                    });
            // Some pairs differ only by damage value: EMPTY and MOB use pb.bm 0 and 1, PLAYER and
            // EXPLOSIVE use pb.ak 0 and 2, ANIMAL and GROWTH use pb.J 0 and 1.
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.EMPTY.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), new aan(pb.bm, 1, 0), Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.MOB.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), new aan(pb.bm, 1, 1), Character.valueOf('P'), pb.aK
                    });
            // A second recipe for MOB with another ring ingredient, so either one crafts it.
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.MOB.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), pb.ao, Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.POWERED.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), pb.w, Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.PLAYER.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), new aan(pb.ak, 1, 0), Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.EXPLOSIVE.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), new aan(pb.ak, 1, 2), Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.ANIMAL.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), new aan(pb.J, 1, 0), Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.GROWTH.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), new aan(pb.J, 1, 1), Character.valueOf('P'), pb.aK
                    });
            ModLoader.addRecipe(new aan(blockDetector, 1, BlockDetector.Detector.ADVANCED.getMeta()), new Object[]{
                        "XXX", "XPX", "XXX", Character.valueOf('X'), yr.o, Character.valueOf('P'), pb.aK
                    });
        }

        pb blockUtility = RailcraftBlocks.getBlockUtility();
        if (blockUtility != null) {
            // type is reused for each utility sub-block in turn. Each recipe and name is added
            // only when RailcraftConfig enables that tag.
            EnumUtility type = EnumUtility.ITEM_LOADER;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                aan stack = type.getItem(1);
                // With detectors present, the loader is a STORAGE detector with pb.P above it.
                // Without them, pb.aK takes the detector's place.
                if (blockDetector != null) {
                    ModLoader.addRecipe(stack, new Object[]{
                                "L", "D", Character.valueOf('D'), new aan(blockDetector, 1, BlockDetector.Detector.STORAGE.getMeta()), Character.valueOf('L'), pb.P
                            });
                } else {
                    ModLoader.addRecipe(stack, new Object[]{
                                "L", "D", Character.valueOf('D'), pb.aK, Character.valueOf('L'), pb.P
                            });
                }
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));

                // The advanced loader is checked only inside the loader's branch, because its
                // recipe uses the loader stack at the centre. Steel ingots fill the corners, yr.aC
                // the edges, and yr.bn the bottom middle.
                type = EnumUtility.ITEM_LOADER_ADVANCED;
                if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                    aan stackAdvanced = type.getItem(1);
                    ModLoader.addRecipe(stackAdvanced, new Object[]{
                                "IRI", "RLR", "IDI", Character.valueOf('I'), RailcraftPartItems.getIngotSteel(), Character.valueOf('R'), yr.aC, Character.valueOf('D'), yr.bn, Character.valueOf('L'), stack
                            });
                    Railcraft.addName(stackAdvanced, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            type = EnumUtility.ITEM_UNLOADER;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                aan stack = type.getItem(1);
                if (blockDetector != null) {
                    // Same ingredients as the loader with the rows reversed, detector on top. Only
                    // this order tells the two recipes apart.
                    ModLoader.addRecipe(stack, new Object[]{
                                "D", "L", Character.valueOf('D'), new aan(blockDetector, 1, BlockDetector.Detector.STORAGE.getMeta()), Character.valueOf('L'), pb.P
                            });
                } else {
                    ModLoader.addRecipe(stack, new Object[]{
                                "D", "L", Character.valueOf('D'), pb.aK, Character.valueOf('L'), pb.P
                            });
                }
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));

                // Nested for the same reason as the advanced loader, since its recipe consumes the
                // unloader stack.
                type = EnumUtility.ITEM_UNLOADER_ADVANCED;
                if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                    aan stackAdvanced = type.getItem(1);
                    ModLoader.addRecipe(stackAdvanced, new Object[]{
                                "IRI", "RLR", "IDI", Character.valueOf('I'), RailcraftPartItems.getIngotSteel(), Character.valueOf('R'), yr.aC, Character.valueOf('D'), yr.bn, Character.valueOf('L'), stack
                            });
                    Railcraft.addName(stackAdvanced, RailcraftLanguage.getTranslatedString(type.getTag()));
                }
            }
            type = EnumUtility.MINECART_DISPENSER;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                aan cartDispenser = type.getItem(1);
                // A one-row recipe: the item registered for ama with 0, beside pb.P.
                ModLoader.addRecipe(cartDispenser, new Object[]{
                            "ML", Character.valueOf('M'), MinecraftForge.getItemForCart(ama.class, 0), Character.valueOf('L'), pb.P
                        });
                Railcraft.addName(cartDispenser, RailcraftLanguage.getTranslatedString(type.getTag()));
            }
            type = EnumUtility.FEED_STATION;
            if (RailcraftConfig.isSubBlockEnabled(type.getTag())) {
                aan stack = type.getItem(1);
                ModLoader.addRecipe(stack, new Object[]{
                            "PWP", "PWP", "PPP", Character.valueOf('P'), pb.x, Character.valueOf('W'), yr.T
                        });
                Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
            }
        }

        EnumCube type = EnumCube.WORLD_ANCHOR;
        // Needs both the cube block and its enabled tag. In the recipe, o fills the middle column,
        // g the four corners and d the two side middles.
        if (RailcraftBlocks.getBlockCube() != null && RailcraftConfig.isSubBlockEnabled(type.getTag())) {
            aan stack = type.getItem();
            Railcraft.addName(stack, RailcraftLanguage.getTranslatedString(type.getTag()));
            ModLoader.addRecipe(stack, new Object[]{
                        "gog",
                        "dod",
                        "gog",
                        Character.valueOf('d'), yr.n,
                        Character.valueOf('g'), yr.p,
                        Character.valueOf('o'), pb.ap
                    });
        }

        // A non-positive entity id leaves the whole bore section out: entity, item, heads and ore
        // handler.
        int entityId = RailcraftConfig.getEntityId("entity.cart.bore");
        if (entityId > 0) {
            CartTools.registerMinecart(Railcraft.getMod(), EntityTunnelBore.class, "TunnelBore", entityId, 50);
            int id = RailcraftConfig.getItemId("item.cart.bore");
            // The item id is checked separately. A valid entity id with no item id registers the
            // entity but adds nothing craftable.
            if (id > 0) {
                yr itemCartBore = new ItemTunnelBore(id);
                Railcraft.addName(itemCartBore, RailcraftLanguage.getTranslatedString("entity.cart.bore"));
                MinecraftForge.registerMinecart(EntityTunnelBore.class, new aan(itemCartBore));
                aan metal = null;
                // metal is a steel cube stack only when FACTORY is loaded, the cube block exists
                // and STEEL_BLOCK is enabled. Otherwise it is new aan(pb.ai). This choice feeds
                // both the bore recipe and the steel head check.
                if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftBlocks.getBlockCube() != null && RailcraftConfig.isSubBlockEnabled(EnumCube.STEEL_BLOCK.getTag())) {
                    metal = new aan(RailcraftBlocks.getBlockCube().bO, 1, EnumCube.STEEL_BLOCK.getId());
                } else {
                    metal = new aan(pb.ai);
                }
                ModLoader.addRecipe(new aan(itemCartBore), new Object[]{
                            "ICI",
                            "FCF",
                            " S ",
                            Character.valueOf('I'), metal,
                            Character.valueOf('S'), yr.aN,
                            Character.valueOf('F'), pb.aB,
                            Character.valueOf('C'), MinecraftForge.getItemForCart(ama.class)
                        });

                // Each head reads its own item id, so each can be left out alone. All three ring
                // their centre item with steel ingots from RailcraftPartItems.
                id = RailcraftConfig.getItemId("cart.bore.head.diamond");
                if (id > 0) {
                    yr item = new ItemBoreHeadDiamond(id);
                    Railcraft.addName(item, RailcraftLanguage.getTranslatedString("item.bore.head.diamond"));
                    ModLoader.addRecipe(new aan(item), new Object[]{
                                "III",
                                "IDI",
                                "III",
                                Character.valueOf('I'), RailcraftPartItems.getIngotSteel(),
                                Character.valueOf('D'), pb.ax
                            });
                }
                id = RailcraftConfig.getItemId("cart.bore.head.steel");
                // The steel head also requires metal.c to differ from pb.ai.bO. Its centre is
                // metal, so it uses whatever metal the bore recipe used.
                if (id > 0 && metal.c != pb.ai.bO) {
                    yr item = new ItemBoreHeadSteel(id);
                    Railcraft.addName(item, RailcraftLanguage.getTranslatedString("item.bore.head.steel"));
                    ModLoader.addRecipe(new aan(item), new Object[]{
                                "III",
                                "IDI",
                                "III",
                                Character.valueOf('I'), RailcraftPartItems.getIngotSteel(),
                                Character.valueOf('D'), metal
                            });
                }
                id = RailcraftConfig.getItemId("cart.bore.head.iron");
                if (id > 0) {
                    yr item = new ItemBoreHeadIron(id);
                    Railcraft.addName(item, RailcraftLanguage.getTranslatedString("item.bore.head.iron"));
                    ModLoader.addRecipe(new aan(item), new Object[]{
                                "III",
                                "IDI",
                                "III",
                                Character.valueOf('I'), RailcraftPartItems.getIngotSteel(),
                                Character.valueOf('D'), pb.ai
                            });
                }
                // Registered only after the bore item exists, inside both id checks.
                MinecraftForge.registerOreHandler(new BoreOreHandler());
            }
        }

        entityId = RailcraftConfig.getEntityId("entity.cart.anchor");
        // Also requires EnumCube.WORLD_ANCHOR.isEnabled(), since the recipe below puts a world
        // anchor cube above a cart item.
        if (entityId > 0 && EnumCube.WORLD_ANCHOR.isEnabled()) {
            CartTools.registerMinecart(Railcraft.getMod(), EntityCartAnchor.class, "Anchorcart", entityId, EnumCart.ANCHOR.getId());
            int itemId = RailcraftConfig.getItemId("item.cart.anchor");
            yr item = new ItemCart(itemId, EnumCart.ANCHOR);
            aan stack = new aan(item);
            aan anchor = new aan(RailcraftBlocks.getBlockCube(), 1, EnumCube.WORLD_ANCHOR.getId());
            ModLoader.addRecipe(stack, new Object[]{
                        "A",
                        "M",
                        Character.valueOf('A'), anchor,
                        Character.valueOf('M'), MinecraftForge.getItemForCart(ama.class, 0)
                    });
            // Turns the anchor cart item back into an anchor cube, reversing the recipe above; the
            // output is only the anchor.
            ModLoader.addShapelessRecipe(anchor, new Object[]{
                        item
                    });
            // Named with a literal string instead of a RailcraftLanguage lookup, unlike the other
            // entries here.
            Railcraft.addName(stack, "Anchor Cart");
            MinecraftForge.registerMinecart(EntityCartAnchor.class, stack);
        }
    }

    @Override
    public void finalizeModule() {
    }
}
