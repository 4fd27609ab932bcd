// Stand-in for Forge's ForgeHooks (host not available here).
package forge;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.aan;
import unnamed.aec;
import unnamed.ack;
import unnamed.ama;
import unnamed.io;
import unnamed.lg;
import unnamed.nn;
import unnamed.xd;
import unnamed.yw;

public class ForgeHooks {

    public static final List craftingHandlers = new ArrayList();
    public static final List entityInteractHandlers = new ArrayList();
    public static final List chunkLoadHandlers = new ArrayList();
    public static final List connectionHandlers = new ArrayList();

    /**
     * Returns true for any cart and player in this stub without asking any handler, unlike Forge,
     * which runs its registered minecart handlers and returns their combined answer.
     */
    public static boolean onMinecartInteract(ama cart, yw player) {
        return true;
    }

    public static void onTakenFromCrafting(yw player, aan result, io craftMatrix) {
        for (Object h : craftingHandlers) {
            ((ICraftingHandler) h).onTakenFromCrafting(player, result, craftMatrix);
        }
    }

    public static boolean onEntityInteract(yw player, nn entity, boolean isAttack) {
        for (Object h : entityInteractHandlers) {
            if (!((IEntityInteractHandler) h).onEntityInteract(player, entity, isAttack)) {
                return false;
            }
        }
        return true;
    }

    public static void addActiveChunks(xd world, Set chunks) {
        for (Object h : chunkLoadHandlers) {
            ((IChunkLoadHandler) h).addActiveChunks(world, chunks);
        }
    }

    public static boolean canUnloadChunk(ack chunk) {
        for (Object h : chunkLoadHandlers) {
            if (!((IChunkLoadHandler) h).canUnloadChunk(chunk)) {
                return false;
            }
        }
        return true;
    }

    public static boolean canUpdateEntity(nn entity) {
        for (Object h : chunkLoadHandlers) {
            if (((IChunkLoadHandler) h).canUpdateEntity(entity)) {
                return true;
            }
        }
        return false;
    }

    public static void onLogin(lg network, aec login) {
        for (Object h : connectionHandlers) {
            ((IConnectionHandler) h).onConnect(network);
            ((IConnectionHandler) h).onLogin(network, login);
        }
    }

    public static void onDisconnect(lg network, String message, Object[] args) {
        for (Object h : connectionHandlers) {
            ((IConnectionHandler) h).onDisconnect(network, message, args);
        }
    }
}
