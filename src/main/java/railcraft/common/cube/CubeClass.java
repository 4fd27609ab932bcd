/*
 * Base behaviour for one cube sub-block. It gives the same texture index on all six sides, takes
 * the block id from RailcraftBlocks' cube block, and leaves the tick, add and removal hooks empty
 * for subclasses to override.
 */
package railcraft.common.cube;

import java.util.Random;

import railcraft.common.RailcraftBlocks;

import unnamed.xd;

public class CubeClass {

    private final int[] texture;

    public CubeClass() {
        this(0);
    }

    public CubeClass(int texture) {
        this.texture = new int[]{texture, texture, texture, texture, texture, texture};
    }

    public int[] getTexture() {
        return texture;
    }

    public int getBlockTextureFromSide(int side) {
        // side indexes the six-entry array, so it must be 0 to 5.
        return getTexture()[side];
    }

    public int getBlockId() {
        return RailcraftBlocks.getBlockCube().bO;
    }

    public void updateTick(xd world, int x, int y, int z, Random rand) {
    }

    public void onBlockAdded(xd world, int x, int y, int z) {
    }

    public void onBlockRemoval(xd world, int x, int y, int z) {
    }
}
