/*
 * Provides a crowbar item that acts on blocks and carts. A use on a block passes the click to an
 * ICrowbarTarget, taken first from the tile at that position and otherwise from the pb.m entry for
 * the block id. A shared handler links carts in two clicks: the first click remembers the cart for
 * that player, and the second links or unlinks it with the remembered cart through LinkageManager.
 * On both paths, stack.a(1, player) runs only when the action was used.
 */
package railcraft.common;

import forge.IEntityInteractHandler;
import forge.ITextureProvider;

import ic2.api.IBoxable;

import java.util.HashMap;
import java.util.Map;

import railcraft.Railcraft;
import railcraft.common.api.ICrowbar;
import railcraft.common.api.ICrowbarTarget;
import railcraft.common.api.ILinkableCart;
import railcraft.common.carts.LinkageManager;
import railcraft.common.modules.RailcraftModuleManager;

import unnamed.aan;
import unnamed.ama;
import unnamed.da;
import unnamed.kw;
import unnamed.nn;
import unnamed.pb;
import unnamed.uk;
import unnamed.xd;
import unnamed.yw;

public class ItemCrowbar extends da implements
        ITextureProvider,
        ICrowbar,
        IBoxable {

    /**
     * Created on the first call to getInteractHandler and reused after that, so every caller gets
     * the same handler.
     */
    private static CrowbarHandler handler;

    public ItemCrowbar(int i) {
        super(i, 3, uk.c, new pb[]{pb.aG, pb.U, pb.T});
        e(8);
        a("crowbarRC");
    }

    @Override
    public boolean onItemUseFirst(aan stack, yw player, xd world, int x, int y, int z, int side) {
        int blockId = world.a(x, y, z);
        boolean used = false;

        kw tile = world.b(x, y, z);

        // The tile is checked first, and the block-level target is used only when the tile is not
        // an ICrowbarTarget.
        if (tile instanceof ICrowbarTarget) {
            used = ((ICrowbarTarget) tile).onCrowbarClick(player, world, x, y, z, (byte) side);
        } else if (pb.m[blockId] instanceof ICrowbarTarget) {
            used = ((ICrowbarTarget) pb.m[blockId]).onCrowbarClick(player, world, x, y, z, (byte) side);
        }

        if (used) {
            stack.a(1, player);
        }
        return used;
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }

    public static IEntityInteractHandler getInteractHandler() {
        if (handler == null) {
            handler = new CrowbarHandler();
        }
        return handler;
    }

    @Override
    public boolean canBeStoredInToolbox(aan itemstack) {
        return true;
    }

    private static class CrowbarHandler implements IEntityInteractHandler {

        /**
         * Holds pending first clicks, mapping each player to the cart they clicked first. It is
         * static, so every handler instance shares it.
         */
        private static Map linkMap = new HashMap();

        @Override
        public boolean onEntityInteract(yw player, nn entity, boolean isAttack) {
            // Attack clicks return true at once and never touch linkMap.
            if (isAttack) {
                return true;
            }
			if (Railcraft.gameIsNotHost()) {
				return false;
			}
            if (!RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.TRAIN)) {
				return true;
			}

            boolean used = false;

            aan stack = player.av();
            if (stack != null
                    && (stack.a() instanceof ItemCrowbar)
                    && (entity instanceof ama)) {

                ama cart = (ama) entity;
                boolean linkable = (cart instanceof ILinkableCart);

                // Carts that do not implement ILinkableCart are always accepted, while those that
                // do must report isLinkable().
                if (!linkable || (linkable && ((ILinkableCart) cart).isLinkable())) {
                    if (linkMap.containsKey(player)) {
                        LinkageManager lm = LinkageManager.getInstance();
                        // The pending entry is removed whatever the outcome, so a failed attempt
                        // needs two new clicks to try again.
                        ama last = (ama) linkMap.remove(player);

                        // A second click on a pair that is already linked breaks the link instead
                        // of creating one.
                        if (lm.areLinked(cart, last)) {
                            lm.breakLink(cart, last);
                            used = true;
                            player.b("Link Broken");
                        } else {
                            used = lm.createLink(cart, last);
                            if (used) {
                                player.b("Link Created");
                            }
                        }
                        if (!used) {
                            player.b("Link Failed");
                        }
                    } else {
                        linkMap.put(player, cart);
                        player.b("Link Started");
                    }
                }
            }

            if (used) {
                stack.a(1, player);
            }
            // Returns the opposite of used: a completed link action gives false, and a first click
            // or an ignored click gives true.
            return !used;
        }
    }

}
