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
        tile.link = to;
        ((TileStructureSignal) world.b(to.x, to.y, to.z)).link = new WorldCoordinate(to.dimension, tile.j, tile.k, tile.l);
    }
}
