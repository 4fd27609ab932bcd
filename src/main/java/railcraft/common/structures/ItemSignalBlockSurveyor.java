/*
 * Tuner variant that takes block signals at both ends, checked with isBlockSignal, and links each
 * one to the other. Before the new pair is written, the old partner of each signal has its link
 * cleared, so no earlier partner is left pointing at either signal.
 */
package railcraft.common.structures;

import railcraft.common.api.WorldCoordinate;

import unnamed.kw;
import unnamed.xd;

/**
 * Pairs two block signals into a signal block.
 */
public class ItemSignalBlockSurveyor extends ItemSignalTuner {

    public ItemSignalBlockSurveyor(int id) {
        super(id);
        e(7 + 16 * 8);
        a("signalBlockSurveyor");
    }

    @Override
    protected boolean isFirst(kw tile) {
        return isBlockSignal(tile);
    }

    @Override
    protected boolean isSecond(kw tile) {
        return isBlockSignal(tile);
    }

    @Override
    protected void link(xd world, TileStructureSignal tile, WorldCoordinate to) {
        // The target tile is read from this world at to's x, y and z; to.dimension is not compared
        // here.
        TileStructureSignal other = (TileStructureSignal) world.b(to.x, to.y, to.z);
        // Both old partners must be cleared before the new links are set, because unpair follows
        // the current link fields.
        unpair(world, tile);
        unpair(world, other);
        tile.link = to;
        // The back-link uses the tile's j, k and l and copies to.dimension.
        other.link = new WorldCoordinate(to.dimension, tile.j, tile.k, tile.l);
    }

    private void unpair(xd world, TileStructureSignal tile) {
        // A null link, or a tile at that link that is not a signal, leaves nothing to clear.
        kw partner = tile.link == null ? null : world.b(tile.link.x, tile.link.y, tile.link.z);
        if (partner instanceof TileStructureSignal) {
            ((TileStructureSignal) partner).link = null;
        }
    }
}
