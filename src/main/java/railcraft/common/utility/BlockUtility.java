/*
 * One block id hosts every utility machine, and the metadata picks the kind through EnumUtility.
 * The block creates the matching tile for a meta. It hands placement, activation, removal,
 * neighbour changes, display ticks, redstone, texture and light queries to the TileUtility at the
 * position. Each of these handlers first fetches the tile and falls back to 0, false or no action
 * when no TileUtility is there.
 */
package railcraft.common.utility;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.acn;
import unnamed.acq;
import unnamed.ali;
import unnamed.io;
import unnamed.kw;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;
import unnamed.yy;

public class BlockUtility extends pb implements ITextureProvider {

    public BlockUtility(int id) {
        super(id, acn.e);
        a("blockUtility");
        b(3.5f);
        c(10f);
        for (EnumUtility type : EnumUtility.values()) {
            // Registers each type's tile class under "RC" plus its simple class name, for example
            // TileCokeOven becomes "RCTileCokeOven". Disabled types are registered too.
            ModLoader.registerTileEntity(type.getTileClass(), "RC" + type.getTileClass().getSimpleName());
        }
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }

    /**
     * Returns null when the position holds no tile or one of another kind, and every caller below
     * checks for that before forwarding.
     */
    private static TileUtility getTile(ali world, int x, int y, int z) {
        kw tile = world.b(x, y, z);
        return tile instanceof TileUtility ? (TileUtility) tile : null;
    }

    @Override
    public boolean hasTileEntity(int meta) {
        return true;
    }

    @Override
    public kw getTileEntity(int meta) {
        // Builds a fresh tile of the type whose ordinal equals the meta. A meta outside the enum's
        // range throws from fromId.
        return EnumUtility.fromId(meta).getBlockEntity();
    }

    @Override
    protected int c(int meta) {
        return meta;
    }

    @Override
    public int a(int side, int meta) {
        // Chooses the texture by type alone, without a tile, so a side above 3 falls back to index
        // 2 as in EnumUtility.getTexture.
        return EnumUtility.fromId(meta).getTexture(side);
    }

    @Override
    public int d(ali world, int x, int y, int z, int side) {
        TileUtility tile = getTile(world, x, y, z);
        // Defers to the tile, which lets the cart dispenser show its front on the side it faces.
        // Returns 0 when there is no tile.
        return tile == null ? 0 : tile.getBlockTexture(side);
    }

    @Override
    public boolean b(xd world, int x, int y, int z, yw player) {
        TileUtility tile = getTile(world, x, y, z);
        return tile != null && tile.blockActivated(world, x, y, z, player);
    }

    @Override
    public void a(xd world, int x, int y, int z, acq entity) {
        TileUtility tile = getTile(world, x, y, z);
        if (tile != null) {
            tile.onBlockPlacedBy(world, x, y, z, entity);
        }
    }

    @Override
    public void b_(xd world, int x, int y, int z) {
        TileUtility tile = getTile(world, x, y, z);
        if (tile != null) {
            tile.onBlockRemoval(world, x, y, z);
        }
        // For a tile that is also an inventory, each non-empty slot's stack goes into a new object
        // at the block centre and the slot is set to null. This runs after the tile's own removal
        // hook and before the superclass removal.
        if (tile instanceof io) {
            io inv = (io) tile;
            for (int slot = 0; slot < inv.a(); slot++) {
                aan stack = inv.k_(slot);
                if (stack != null) {
                    world.a(new yy(world, x + 0.5, y + 0.5, z + 0.5, stack));
                    inv.a(slot, null);
                }
            }
        }
        super.b_(world, x, y, z);
    }

    @Override
    public void a(xd world, int x, int y, int z, int id) {
        TileUtility tile = getTile(world, x, y, z);
        if (tile != null) {
            tile.onNeighborBlockChange(world, x, y, z, id);
        }
    }

    @Override
    public void b(xd world, int x, int y, int z, Random rand) {
        TileUtility tile = getTile(world, x, y, z);
        if (tile != null) {
            tile.randomDisplayTick(world, rand);
        }
    }

    @Override
    public boolean b(ali world, int x, int y, int z, int side) {
        TileUtility tile = getTile(world, x, y, z);
        // Power on a side comes only from the tile's isPoweringTo, so no tile means no power.
        return tile != null && tile.isPoweringTo(side);
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean canConnectRedstone(ali world, int x, int y, int z, int side) {
        TileUtility tile = getTile(world, x, y, z);
        return tile != null && tile.canConnectRedstone(side);
    }

    @Override
    public int getLightValue(ali world, int x, int y, int z) {
        TileUtility tile = getTile(world, x, y, z);
        // Light comes from the tile, for example 13 while a blast furnace burns, and is 0 with no
        // tile.
        return tile == null ? 0 : tile.getLightValue();
    }

    @Override
    public void addCreativeItems(ArrayList itemList) {
        for (EnumUtility type : EnumUtility.values()) {
            // Only types whose module is loaded, whose block exists and whose config tag is
            // enabled appear in the creative list.
            if (type.isEnabled()) {
                itemList.add(type.getItem());
            }
        }
    }
}
