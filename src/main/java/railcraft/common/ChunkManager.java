/*
 * Keeps two registries of load anchors, fixed block positions keyed by WorldCoordinate and entity
 * objects, each mapped to a window radius clamped to 0..4, and exposes them through one
 * IChunkLoadHandler obtained from getHandler. When asked for active chunks, the handler turns
 * every anchor into the square of chunk columns around it. It refuses to unload a chunk lying
 * inside any anchor's window in the same dimension. Both registries are state of the lazily
 * created singleton; verifyWorld empties them whenever a different world object is passed, so it
 * must run before anchors are registered for that world.
 */
package railcraft.common;

import forge.IChunkLoadHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import railcraft.Railcraft;
import railcraft.common.api.WorldCoordinate;

import unnamed.ack;
import unnamed.ama;
import unnamed.bc;
import unnamed.fq;
import unnamed.gk;
import unnamed.nn;
import unnamed.sj;
import unnamed.xd;
import unnamed.yy;

public class ChunkManager {

    /**
     * Radius 0 makes the window only the single column containing the anchor.
     */
    public static final byte DEFAULT_WINDOW_RADIUS = 0;
    /**
     * Upper bound enforced by validateWindow; radius 4 yields a 9 by 9 window of 81 columns.
     */
    public static final byte MAX_WINDOW_RADIUS = 4;
    private static ChunkManager instance;
    private ChunkHandler handler;
    private xd activeWorld;
    /**
     * WorldCoordinate keys to Byte radius; removal builds a fresh coordinate, so matching relies
     * on the key's equals and hashCode.
     */
    private Map anchors = new HashMap();
    /**
     * Entity keys to Byte radius, matched by the object itself; entries whose G flag is set are
     * removed while the handler iterates.
     */
    private Map entities = new HashMap();

    public static ChunkManager getInstance() {
        if (instance == null) {
            instance = new ChunkManager();
        }
        return instance;
    }

    public IChunkLoadHandler getHandler() {
        if (handler == null) {
            handler = new ChunkHandler();
        }
        return handler;
    }

    private class ChunkHandler implements IChunkLoadHandler {

        @Override
        public void addActiveChunks(xd world, Set chunkList) {
            // Outside the host nothing is added from either registry.
            if (Railcraft.gameIsNotHost()) {
                return;
            }

            for (Object o : anchors.entrySet()) {
                Map.Entry anchor = (Map.Entry) o;
                // Arithmetic shift by 4 floors to a 16-block column index, e.g. block x = -1 gives
                // -1 and x = 31 gives 1.
                int x = ((WorldCoordinate) anchor.getKey()).x >> 4;
                int z = ((WorldCoordinate) anchor.getKey()).z >> 4;

                chunkList.addAll(getChunksAround(world, x, z, (Byte) anchor.getValue()));
            }

			// An explicit iterator lets entries be removed mid-loop without a
			// ConcurrentModificationException.
			for (Iterator it = entities.entrySet().iterator(); it.hasNext();) {
				Map.Entry anchor = (Map.Entry) it.next();
                nn entity = (nn) anchor.getKey();
				if (entity.G) {
					it.remove();
					continue;
				}
				int x = gk.c(entity.o) >> 4;
				int z = gk.c(entity.q) >> 4;

				chunkList.addAll(getChunksAround(world, x, z, (Byte) anchor.getValue()));
			}
		}

        @Override
        public boolean canUnloadChunk(ack chunk) {
            // Outside the host every chunk may unload.
            if (Railcraft.gameIsNotHost()) {
                return true;
            }

            // One covering anchor vetoes the unload and returns at once, so later entries,
            // including entities with G set, are not visited or purged in that call.
            for (Object o : anchors.entrySet()) {
                Map.Entry anchor = (Map.Entry) o;
                if (!canUnloadChunk(chunk, (WorldCoordinate) anchor.getKey(), (Byte) anchor.getValue())) {
                    return false;
                }
            }
			for (Iterator it = entities.entrySet().iterator(); it.hasNext();) {
				Map.Entry anchor = (Map.Entry) it.next();
				nn entity = (nn) anchor.getKey();
				if (entity.G) {
					it.remove();
					continue;
				}
				if (!canUnloadChunk(chunk, entity, (Byte) anchor.getValue())) {
					return false;
				}
			}
            return true;
        }

        private boolean canUnloadChunk(ack chunk, WorldCoordinate block, int radius) {
            int x = block.x >> 4;
            int z = block.z >> 4;

            // Covered means same dimension and both column offsets within radius; e.g. a block at
            // (40, 70) is column (2, 4), and radius 1 covers columns 1..3 by 3..5.
            if (chunk.e.t.g == block.dimension && Math.abs(x - chunk.g) <= radius && Math.abs(z - chunk.h) <= radius) {
                return false;
            }

            return true;
        }

        private boolean canUnloadChunk(ack chunk, nn entity, int radius) {
            int x = gk.c(entity.o) >> 4;
            int z = gk.c(entity.q) >> 4;

            // Same square test, with the dimension read through the entity's k field.
            if (chunk.e.t.g == entity.k.t.g && Math.abs(x - chunk.g) <= radius && Math.abs(z - chunk.h) <= radius) {
                return false;
            }

            return true;
        }

        @Override
        public boolean canUpdateEntity(nn entity) {
            // Only these four types get the result of b over a box reaching 2 blocks either side
            // of the position; any other entity, or one whose k is null, yields false.
            if ((entity instanceof bc || entity instanceof ama || entity instanceof yy || entity instanceof fq) && entity.k != null) {
                int x = gk.c(entity.o);
                int z = gk.c(entity.q);

                int range = 2;

                return entity.k.b(x - range, 0, z - range, x + range, 0, z + range);
            }

            return false;
        }
    }

    private ChunkManager() {
    }

    /**
     * Clamps to 0..MAX_WINDOW_RADIUS, e.g. -3 becomes 0, 7 becomes 4, 2 stays 2, so the byte cast
     * cannot overflow.
     */
    private byte validateWindow(int radius) {
        if (radius < 0) {
            radius = 0;
        }
        return (byte) Math.min(MAX_WINDOW_RADIUS, radius);
    }

    /**
     * Re-clamps the radius and collects world.d(xx, zz).l() for each column of the (2r+1) by
     * (2r+1) square around (x, z); a HashSet merges equal results.
     */
    protected Set getChunksAround(xd world, int x, int z, int radius) {
        radius = validateWindow(radius);
        Set chunkList = new HashSet();

        for (int xx = x - radius; xx <= x + radius; xx++) {
            for (int zz = z - radius; zz <= z + radius; zz++) {
                chunkList.add(world.d(xx, zz).l());
            }
        }
        return chunkList;
    }

    /**
     * Calls c on world.z() only for pairs whose a check is false, leaving the rest untouched.
     */
    public void loadChunksAround(xd world, int x, int z, int radius) {
        for (Object o : getChunksAround(world, x, z, radius)) {
            sj pair = (sj) o;
            if (!world.z().a(pair.a, pair.b)) {
                world.z().c(pair.a, pair.b);
            }
        }
    }

    /**
     * Returns false at the first pair failing the same a check loadChunksAround uses, true when
     * every pair passes.
     */
    public boolean areChunksAroundLoaded(xd world, int x, int z, int radius) {
        for (Object o : getChunksAround(world, x, z, radius)) {
            sj pair = (sj) o;
            if (!world.z().a(pair.a, pair.b)) {
                return false;
            }
        }

        return true;
    }

    public void registerAnchor(xd world, int x, int y, int z) {
        this.registerAnchor(world, x, y, z, DEFAULT_WINDOW_RADIUS);
    }

    public void registerAnchor(xd world, int x, int y, int z, int radius) {
        // Registering an existing coordinate again replaces its radius; the dimension is taken
        // from world.t.g.
        anchors.put(new WorldCoordinate(world.t.g, x, y, z), validateWindow(radius));
    }

    public void unregisterAnchor(xd world, int x, int y, int z) {
        anchors.remove(new WorldCoordinate(world.t.g, x, y, z));
    }

    public void registerAnchor(nn entity) {
        this.registerAnchor(entity, DEFAULT_WINDOW_RADIUS);
    }

    public void registerAnchor(nn entity, int radius) {
        entities.put(entity, validateWindow(radius));
    }

    public void unregisterAnchor(nn entity) {
        entities.remove(entity);
    }

    /**
     * Compares by reference, so any other world object discards every anchor of both kinds, while
     * passing the same world changes nothing.
     */
    public void verifyWorld(xd world) {
        if (activeWorld != world) {
            anchors.clear();
            entities.clear();
            activeWorld = world;
        }
    }
}
