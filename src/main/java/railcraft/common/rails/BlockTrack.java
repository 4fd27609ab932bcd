/*
 * Defines a rail block whose behaviour mostly lives in a per-position TileRail. Each world query
 * fetches the object world.b returns for the coordinates and, when that is a TileRail (or a
 * TileRailGated for selection and ray tracing), delegates to it; otherwise it falls back to a
 * fixed value. Placement and neighbour changes run on the host only. There the code may reverse
 * the rail from the placer's facing, run switching, recompute power, and remove the rail when its
 * support check fails. Power is recomputed by walking along connected rails of the same EnumTrack
 * type in both directions, up to the tile's propagation limit.
 */
package railcraft.common.rails;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import railcraft.Railcraft;
import railcraft.common.api.IRail;
import railcraft.common.api.IRailPowered;
import railcraft.common.api.IRailReversable;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.acq;
import unnamed.aez;
import unnamed.ali;
import unnamed.ama;
import unnamed.bo;
import unnamed.gk;
import unnamed.gv;
import unnamed.kw;
import unnamed.mod_Railcraft;
import unnamed.pb;
import unnamed.pl;
import unnamed.pv;
import unnamed.wu;
import unnamed.xd;
import unnamed.yw;

public class BlockTrack extends aez implements IRail, ITextureProvider {

    /**
     * Render type fixed at construction and returned unchanged by d().
     */
    protected final int renderType;

    public BlockTrack(int id, int iconIndex, int paramRenderType) {
        super(id, iconIndex, false);
        renderType = paramRenderType;
        // Default bounds are a full block footprint only 0.125 high; a(ali, ...) raises the height
        // to 0.625 for metadata 2 to 5 and resets it otherwise.
        a(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
        b(3.5f);
        c(1.05f);
        a(i);
        k();
    }

    @Override
    public void addCreativeItems(ArrayList itemList) {
        // Only types whose isEnabled() is true are offered, so disabled track types never reach
        // the creative list.
        for (EnumTrack type : (List<EnumTrack>) EnumTrack.getCreativeList()) {
            if (type.isEnabled())
                itemList.add(type.getItem());
        }
    }

    @Override
    public int d() {
        return renderType;
    }

    @Override
    public boolean hasTileEntity(int meta) {
        // Returns true for every metadata, because nearly every method here expects a TileRail at
        // the rail's position.
        return true;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public wu c(xd world, int i, int j, int k) {
        kw tile = world.b(i, j, k);
        if (tile instanceof TileRail)
            return ((TileRail) tile).getCollisionBoundingBoxFromPool();
        // A null box is returned when no TileRail is present, rather than any default box.
        return null;
    }

    @Override
    public wu d(xd world, int i, int j, int k) {
        kw tile = world.b(i, j, k);
        if (tile instanceof TileRailGated)
            return ((TileRailGated) tile).getSelectedBoundingBoxFromPool();
        // Non-gated rails fall back to the block's own bound fields offset by the block position.
        return wu.b(i + bV, j + bW, k + bX, i + bY, j + bZ, k + ca);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public pl a(xd world, int i, int j, int k, bo vec3d, bo vec3d1) {
        kw tile = world.b(i, j, k);
        if (tile instanceof TileRailGated)
            return ((TileRailGated) tile).collisionRayTrace(world, i, j, k, vec3d, vec3d1);
        return super.a(world, i, j, k, vec3d, vec3d1);
    }

    @Override
    public void a(ali blockAccess, int x, int y, int z) {
        int meta = blockAccess.e(x, y, z);
        // Metadata 2 to 5 gets the taller 0.625 box; the same four values are the ones isRailValid
        // checks against a neighbouring block.
        if (meta >= 2 && meta <= 5)
            a(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
        else
            a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean e(xd world, int i, int j, int k) {
        // Placement needs a block below that is solid on side 1, and aez.h must be false for the
        // position above.
        if (world.isBlockSolidOnSide(i, j - 1, k, 1))
            if (!aez.h(world, i, j + 1, k))
                return true;
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void onMinecartPass(xd world, ama cart, int i, int j, int k) {
        kw tile = world.b(i, j, k);
        if (tile instanceof TileRail)
            ((TileRail) tile).onMinecartPass(world, cart, i, j, k);
    }

    @Override
    public int getBasicRailMetadata(ali world, ama cart, int x, int y, int z) {
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRail)
            return ((TileRail) tile).getBasicRailMetadata(world, cart, x, y, z);
        else
            return (world.e(x, y, z));
    }

    @Override
    public float getRailMaxSpeed(xd world, ama cart, int x, int y, int z) {
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRail)
            return ((TileRail) tile).getRailMaxSpeed(world, cart, x, y, z);
        else
            return 0.4f;
    }

    @Override
    public boolean b(xd world, int x, int y, int z, yw entityplayer) {
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRail)
            return ((TileRail) tile).blockActivated(entityplayer);
        return false;
    }

    @Override
    public boolean isFlexibleRail(xd world, int x, int y, int z) {
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRail)
            return ((TileRail) tile).isFlexibleRail(world, x, y, z);
        return false;
    }

    @Override
    public boolean canMakeSlopes(xd world, int x, int y, int z) {
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRail)
            return ((TileRail) tile).canMakeSlopes(world, x, y, z);
        // Slopes stay allowed when no TileRail is present, unlike isFlexibleRail, which falls back
        // to false.
        return true;
    }

    @Override
    public boolean hasPowerBit(xd world, int x, int y, int z) {
        return false;
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }

    @Override
    public int a(int side, int meta) {
        return bN;
    }

    // Texturing for Railcraft
    @Override
    public int d(ali world, int x, int y, int z, int j) {
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRail)
            return ((TileRail) tile).getBlockTexture(world, x, y, z, j);
        else
            return 9;
    }

    @Override
    public ArrayList getBlockDropped(xd world, int x, int y, int z, int metadata, int fortune) {
        kw tile = world.b(x, y, z);
        ArrayList items = new ArrayList();

        if (tile instanceof TileRail) {
            // Exactly one item is dropped, taken from the tile's rail type, so the drop matches
            // the placed track type whatever the metadata.
            items.add(((TileRail) tile).getRailType().getItem());
            return items;
        } else {
            ModLoader.getLogger().log(Level.FINEST, "{0}: Rail Tile was invalid when harvesting rail.", mod_Railcraft.instance.getNameAndVersion());
            // Without a valid tile, the drop becomes an aan built from pb.aG, and the event is
            // logged at FINEST.
            items.add(new aan(pb.aG));
            return items;
        }
    }

    @Override
    public int quantityDropped(int i, int fortune, Random random) {
        return 1;
    }

    @Override
    public int a(int i, Random random, int j) {
        ModLoader.getLogger().log(Level.FINEST, "{0}: Wrong function called when harvesting rail.", mod_Railcraft.instance.getNameAndVersion());
        // Logs at FINEST, then defers to pb.aG for the result.
        return pb.aG.a(i, random, j);
    }

    public kw getBlockEntity(int metadata) {
        return null;
    }

    @Override
    public void a(xd world, int i, int j, int k, acq entityliving) {
        // Reverses the track based on the facing of the placer
        if (Railcraft.gameIsNotHost())
            return;
        // Placements with no placer skip reversal and the world.k call.
        if (entityliving == null)
            return;
        kw t = world.b(i, j, k);
        if (t instanceof IRailReversable) {
            // The & 3 mask keeps dir in 0 to 3 for any input, and the rail is reversed when dir is
            // 0 or 1.
            int dir = gk.c(entityliving.u * 4F / 360F + 0.5D) & 3;
            ((IRailReversable) t).setReversed(dir == 0 || dir == 1);
        }
        world.k(i, j, k);
    }

    @Override
    public void c(xd world, int x, int y, int z, int side) {
        if (Railcraft.gameIsNotHost())
            return;
        kw t = world.b(x, y, z);
        // Switching runs before the power test and the tile's onBlockPlaced, so the tile sees the
        // switched state.
        switchTrack(world, x, y, z, true);
        if (t instanceof TileRail) {
            testPower(world, x, y, z, (TileRail) t);
            ((TileRail) t).onBlockPlaced(world, x, y, z, side);
        }
        world.k(x, y, z);
    }

    // Intentionally empty; drops are handled in removeBlockByPlayer.
    @Override
    public void a(xd world, yw entityplayer, int i, int j, int k, int l) {

    }

    /**
     * returns true if the block was successfully destroyed, otherwise false.
     */
    @Override
    public boolean removeBlockByPlayer(xd world, yw player, int i, int j, int k) {
        // These two player calls run on every side; only the drop step is limited to the host.
        player.a(gv.C[bO], 1);
        player.c(0.025F);
        // Drops are skipped when player.aT.d is true.
        if (Railcraft.gameIsHost() && !player.aT.d) {
            a(world, i, j, k, 0, 0);
        }
        return world.g(i, j, k, 0);
    }

    @Override
    public void b_(xd world, int x, int y, int z) {
        super.b_(world, x, y, z);

        world.q(x, y, z);
    }

    @Override
    public void a(xd world, int i, int j, int k, int l) {
        // onNeighborBlockChange
        if (Railcraft.gameIsNotHost())
            return;
        kw t = world.b(i, j, k);
        // Validity is checked first, so a rail that has lost support is dropped and cleared
        // without notifying its tile.
        if (!isRailValid(world, i, j, k, world.e(i, j, k))) {
            a(world, i, j, k, 0, 0);
            world.g(i, j, k, 0);
        } else if (t instanceof TileRail) {
            TileRail tile = (TileRail) t;
            tile.onNeighborBlockChange(world, i, j, k, l);
        }
    }

    protected boolean isRailValid(xd world, int x, int y, int z, int meta) {
        boolean isValid = true;
        // The block below must be solid on side 1 for every metadata; metadata 2 to 5 also needs
        // the neighbour on one horizontal side (x+1, x-1, z-1, z+1 in that order) to be solid on
        // side 1.
        if (!world.isBlockSolidOnSide(x, y - 1, z, 1))
            isValid = false;
        if (meta == 2 && !world.isBlockSolidOnSide(x + 1, y, z, 1))
            isValid = false;
        else if (meta == 3 && !world.isBlockSolidOnSide(x - 1, y, z, 1))
            isValid = false;
        else if (meta == 4 && !world.isBlockSolidOnSide(x, y, z - 1, 1))
            isValid = false;
        else if (meta == 5 && !world.isBlockSolidOnSide(x, y, z + 1, 1))
            isValid = false;
        return isValid;
    }

    protected ama getMinecartOnRail(xd world, int x, int y, int z, float margin) {
        // get any minecarts on this track..
        List list = world.a(ama.class, wu.b(x + margin, y, z + margin, x + 1 - margin, y + 0.25D, z + 1 - margin));
        if (!list.isEmpty()) {
            // Only the first entry is checked, so a cart whose rounded position is in another
            // block hides any later cart in the list, and the method returns null.
            ama cart = (ama) list.get(0);
            int cartX = gk.c(cart.o);
            int cartY = gk.c(cart.p);
            int cartZ = gk.c(cart.q);
            // check if that minecart is actually in the same block - on
            // top of this track
            if (cartX == x && cartY == y && cartZ == z) {
                return cart;
            }
        }
        return null;
    }

    protected void switchTrack(xd world, int x, int y, int z, boolean first) {
        if (Railcraft.gameIsNotHost())
            return;
        pv switchEngine = new pv(this, world, x, y, z);
        // first is passed straight through to the pv instance built for this block and position.
        switchEngine.a(world.x(x, y, z), first);
    }

    protected void testPower(xd world, int i, int j, int k, TileRail tile) {
        if (tile == null || !(tile instanceof IRailPowered))
            return;
        IRailPowered r = (IRailPowered) tile;
        int meta = world.e(i, j, k);
        // The rail counts as powered if world.x is true at it or directly above it, or if a
        // connected rail carries power within the propagation limit.
        boolean powered = world.x(i, j, k) || world.x(i, j + 1, k) || testPowerPropagation(world, i, j, k, tile.getRailType(), meta, r.getPowerPropagation());
        // Updates happen only when the state changes, so repeated neighbour events with no change
        // cause no further calls.
        if (powered != r.isPowered()) {
            r.setPowered(powered);
            world.j(i, j, k, bO);
            world.j(i, j - 1, k, bO);
            // Metadata 2 to 5 also updates the block above, matching the taller bounds those
            // values use.
            if (meta == 2 || meta == 3 || meta == 4 || meta == 5)
                world.j(i, j + 1, k, bO);
            world.k(i, j, k);
        }
    }

    protected boolean testPowerPropagation(xd world, int i, int j, int k, EnumTrack type, int meta, int limit) {
        // Both walks start at depth 0, so a limit of 0 makes propagation always false.
        return isConnectedRailPowered(world, i, j, k, type, meta, true, 0, limit)
                || isConnectedRailPowered(world, i, j, k, type, meta, false, 0, limit);
    }

    protected boolean isConnectedRailPowered(xd world, int i, int j, int k, EnumTrack type, int meta, boolean direction, int depth, int limit) {
        // Depth counts how many powered rails have been passed; each recursion through testPowered
        // adds one.
        if (depth >= limit) {
            return false;
        }

        boolean ascending = true;

        // Metadata 0 steps along k and 1 along i. Metadata 2 to 5 step along the same axes, and
        // one direction also raises j. meta is then narrowed to the axis (1 for i, 0 for k) so
        // testPowered can reject cross-axis neighbours.
        switch (meta) {
            case 0:
                if (direction)
                    k++;
                else
                    k--;
                break;
            case 1:
                if (direction)
                    i--;
                else
                    i++;
                break;
            case 2:
                if (direction)
                    i--;
                else {
                    i++;
                    j++;
                    ascending = false;
                }
                meta = 1;
                break;
            case 3:
                if (direction) {
                    i--;
                    j++;
                    ascending = false;
                } else {
                    i++;
                }
                meta = 1;
                break;
            case 4:
                if (direction)
                    k++;
                else {
                    k--;
                    j++;
                    ascending = false;
                }
                meta = 0;
                break;
            case 5:
                if (direction) {
                    k++;
                    j++;
                    ascending = false;
                } else {
                    k--;
                }
                meta = 0;
                break;
        }

        if (testPowered(world, i, j, k, type, direction, depth, limit, meta))
            return true;
        // When the step did not raise j, the block one lower is also tried, which reaches a
        // neighbour sloping down away from this rail.
        return ascending && testPowered(world, i, j - 1, k, type, direction, depth, limit, meta);
    }

    protected boolean testPowered(xd world, int i, int j, int k, EnumTrack type, boolean direction, int depth, int limit, int orientation) {
        int blockId = world.a(i, j, k);
        // The neighbour must have the same block id bO, be a powered-capable TileRail, and match
        // the starting rail's type.
        if (blockId == bO) {
            int meta = world.e(i, j, k);
            kw t = world.b(i, j, k);
            if (!(t instanceof TileRail) || !(t instanceof IRailPowered)
                    || ((TileRail) t).getRailType() != type)
                return false;

            // Orientation 1 accepts only metadata 1, 2 and 3, and orientation 0 only 0, 4 and 5.
            // For example, a rail with metadata 4 met along the i axis is rejected.
            if (orientation == 1 && (meta == 0 || meta == 4 || meta == 5))
                return false;
            if (orientation == 0 && (meta == 1 || meta == 2 || meta == 3))
                return false;

            if (((IRailPowered) t).isPowered()) {
                // A neighbour that is directly powered ends the search with true. One that is
                // powered only by propagation is followed one step further, so power can run out
                // after limit rails.
                if (!world.x(i, j, k) && !world.x(i, j + 1, k))
                    return isConnectedRailPowered(world, i, j, k, type, meta,
                            direction, depth + 1, limit);
                return true;
            }
        }
        return false;
    }
}
