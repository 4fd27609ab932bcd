/*
 * One block serves every detector kind, with the metadata choosing the kind and the tile entity
 * class that does the detecting. The constructor registers each distinct tile class and names the
 * item for every metadata value. Rendering, activation, placement and redstone output all defer to
 * the TileDetector at the position, which holds the facing direction and the powered flag.
 * Textures use one row of 16 per kind: column 0 for plain sides, 1 for the face, and 2 for the
 * face while powered.
 */
package railcraft.common.detector;

import forge.ITextureProvider;

import java.util.ArrayList;

import railcraft.common.RailcraftLanguage;
import railcraft.common.api.GeneralTools;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.acn;
import unnamed.acq;
import unnamed.ali;
import unnamed.kw;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class BlockDetector extends pb implements ITextureProvider {

    public enum Detector {

        /**
         * The ordinal is both the metadata value and the texture row, so this order must match the
         * texture sheet and any blocks already placed.
         */
        STORAGE, ANY, EMPTY, MOB, POWERED, PLAYER, EXPLOSIVE, ANIMAL(TileDetectorAnimal.class), GROWTH,
        ADVANCED(TileDetectorAdvanced.class), TANK(TileDetectorTank.class), ENERGY, TRAIN(TileDetectorTrain.class);
        private final Class tile;

        /**
         * Kinds with no class of their own use the base TileDetector.
         */
        private Detector() {
            this(TileDetector.class);
        }

        private Detector(Class tile) {
            this.tile = tile;
        }

        public int getMeta() {
            return ordinal();
        }
    }

    public BlockDetector(int id) {
        super(id, acn.e);
        a("blockDetector");
        b(2f);
        for (Detector d : Detector.values()) {
            // Many kinds share TileDetector.class, so the shared class is registered once, under
            // STORAGE, rather than once per kind, giving the name "RCTileDetector".
            if (d.tile != TileDetector.class || d == Detector.STORAGE) {
                ModLoader.registerTileEntity(d.tile, "RC" + d.tile.getSimpleName());
            }
            ModLoader.addName(new aan(this, 1, d.getMeta()), RailcraftLanguage.getTranslatedString(getBlockNameFromMetadata(d.getMeta())));
        }
    }

    public static String getBlockNameFromMetadata(int meta) {
        // For example, meta 7 gives "detector.animal".
        return "detector." + Detector.values()[meta].name().toLowerCase();
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/detector.png";
    }

    @Override
    public int a(int side, int meta) {
        // Used when no tile is at hand: the row comes from meta, and side 3 shows the face column.
        // For example, meta 2 on side 3 gives 2*16+1 = 33.
        return meta * 16 + (side == 3 ? 1 : 0);
    }

    @Override
    public int d(ali world, int x, int y, int z, int side) {
        TileDetector tile = (TileDetector) world.b(x, y, z);
        // The row comes from the tile's i() value rather than from metadata. The facing side gets
        // column 1, or 2 while powered; for example, i() = 12 on the facing side while powered
        // gives 194.
        return tile.i() * 16 + (side != tile.direction ? 0 : tile.powered ? 2 : 1);
    }

    @Override
    protected int c(int meta) {
        return meta;
    }

    public boolean hasTileEntity(int meta) {
        return true;
    }

    public kw getTileEntity(int meta) {
        try {
            // Each tile class needs a public no-argument constructor, and any reflection failure
            // is rethrown unchecked.
            return (kw) Detector.values()[meta].tile.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean b(xd world, int x, int y, int z, yw player) {
        return ((TileDetector) world.b(x, y, z)).blockActivated(player);
    }

    @Override
    public void a(xd world, int x, int y, int z, acq entity) {
        ((TileDetector) world.b(x, y, z)).direction = (byte) GeneralTools.getDirectionPlaced(world, x, y, z, entity);
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean b(ali world, int x, int y, int z, int side) {
        TileDetector tile = (TileDetector) world.b(x, y, z);
        // side ^ 1 pairs each side index with its opposite (0 with 1, 2 with 3, 4 with 5). Power
        // is therefore reported only when the opposite of side equals the stored direction.
        return tile.powered && (side ^ 1) == tile.direction;
    }

    @Override
    public boolean e(xd world, int x, int y, int z, int side) {
        // Answers the same as b, so both power queries agree.
        return b(world, x, y, z, side);
    }

    public void addCreativeItems(ArrayList list) {
        // Adds one creative stack per kind, in ordinal order.
        for (Detector d : Detector.values()) {
            list.add(new aan(this, 1, d.getMeta()));
        }
    }
}
