/*
 * Pairing takes two clicks per player. Clicking a controller box records its coordinate in first.
 * A later click on a valid second target at another spot links it if a controller box still stands
 * at the recorded spot, and either way clears the pending entry. Clicks on anything else return
 * false and keep the pending entry.
 */
package railcraft.common.structures;

import java.util.HashMap;
import java.util.Map;

import railcraft.common.ItemRC;
import railcraft.common.api.WorldCoordinate;

import unnamed.aan;
import unnamed.kw;
import unnamed.xd;
import unnamed.yw;

/**
 * Links a receiver box, switch motor, distant signal or the second head of a dual-head block signal to the
 * controller box clicked before it.
 */
public class ItemSignalTuner extends ItemRC {

    /**
     * Keyed by the player object, with at most one pending start coordinate each.
     */
    private final Map first = new HashMap();

    public ItemSignalTuner(int id) {
        super(id);
        d(1);
        e(7 + 16 * 9);
        a("signalTuner");
    }

    protected boolean isFirst(kw tile) {
        return tile instanceof TileStructureControllerBox;
    }

    protected boolean isSecond(kw tile) {
        // Among block signals only the dual-head kind qualifies, while every other signal does.
        return tile instanceof TileStructureSignal && (!isBlockSignal(tile) || tile.i() == EnumStructure.DUAL_HEAD_BLOCK_SIGNAL.getId());
    }

    protected static boolean isBlockSignal(kw tile) {
        return tile instanceof TileStructureSignal && (tile.i() == EnumStructure.BLOCK_SIGNAL.getId() || tile.i() == EnumStructure.DUAL_HEAD_BLOCK_SIGNAL.getId());
    }

    protected void link(xd world, TileStructureSignal tile, WorldCoordinate to) {
        // Block signals take the coordinate as controller; other signals take it as link.
        if (isBlockSignal(tile)) {
            tile.controller = to;
        } else {
            tile.link = to;
        }
    }

    @Override
    public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
        kw tile = world.b(x, y, z);
        WorldCoordinate here = new WorldCoordinate(world.t.g, x, y, z);
        WorldCoordinate start = (WorldCoordinate) first.get(player);
        // Clicking the same controller again fails the equals check, falls through to isFirst and
        // restarts pairing at that same spot.
        if (start != null && isSecond(tile) && !start.equals(here)) {
            // The start tile is checked again, so a controller box removed or replaced since the
            // first click abandons the pairing.
            if (isFirst(world.b(start.x, start.y, start.z))) {
                link(world, (TileStructureSignal) tile, start);
                player.b("Pairing Complete");
            } else {
                player.b("Pairing Abandoned");
            }
            first.remove(player);
            return true;
        }
        if (isFirst(tile)) {
            first.put(player, here);
            player.b("Pairing Started");
            return true;
        }
        return false;
    }
}
