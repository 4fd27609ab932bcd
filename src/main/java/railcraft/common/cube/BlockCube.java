/*
 * Routes the behaviour of one shared cube block to per-type objects chosen by an int read from the
 * world at each position. That int goes through EnumCube.fromId, and the resulting type's
 * getBlock() handles textures, ticks, placement and removal. The creative list gets only enabled
 * types.
 */
package railcraft.common.cube;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import unnamed.acn;
import unnamed.pb;
import unnamed.xd;

public class BlockCube extends pb implements ITextureProvider {

    public BlockCube(int id) {
        super(id, acn.e);
        a("blockRailcraftCube");
        b(20f);
        c(5f);
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }

    protected int c(int i) {
        return i;
    }

    @Override
    public int a(int i, int j) {
        // The side index i passes straight through to the type selected by j, so textures are
        // defined per type rather than here.
        return EnumCube.fromId(j).getBlock().getBlockTextureFromSide(i);
    }

    /**
     * Returns the name of the block for the given metadata.
     *
     * @param i metadata value
     * @return The name of the block for the given metadata
     */
    public static String getBlockNameFromMetadata(int i) {
        return EnumCube.fromId(i).getTag();
    }

    /**
     * The same lookup serves ticks, placement and removal, so changing a type's stored int changes
     * which handler runs.
     */
    public void a(xd world, int i, int j, int k, Random random) {
        int md = world.e(i, j, k);
        EnumCube.fromId(md).getBlock().updateTick(world, i, j, k, random);
    }

    public void a(xd world, int i, int j, int k) {
        int md = world.e(i, j, k);
        EnumCube.fromId(md).getBlock().onBlockAdded(world, i, j, k);
    }

    public void b_(xd world, int i, int j, int k) {
        int md = world.e(i, j, k);
        EnumCube.fromId(md).getBlock().onBlockRemoval(world, i, j, k);
    }

    /**
     * Disabled types are skipped, so they never appear in this list.
     */
    public void addCreativeItems(ArrayList itemList) {
        for (EnumCube type : EnumCube.values()) {
            if (type.isEnabled()) {
                itemList.add(type.getItem());
            }
        }
    }
}
