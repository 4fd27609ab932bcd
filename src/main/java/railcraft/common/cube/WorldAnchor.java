/*
 * Registers its position with ChunkManager as an anchor of radius 1 on placement and again on
 * every tick. It unregisters on removal, so registrations last only while the block exists.
 */
package railcraft.common.cube;

import java.util.Random;

import railcraft.common.ChunkManager;

import unnamed.xd;

public class WorldAnchor extends CubeClass {

    private static final byte ANCHOR_RADIUS = 1;
    private static final int[] TEXTURE = new int[]{185, 185, 201, 201, 201, 201};

    @Override
    public int[] getTexture() {
        return TEXTURE;
    }

    @Override
    public void updateTick(xd world, int x, int y, int z, Random rand) {
        register(world, x, y, z);
    }

    @Override
    public void onBlockAdded(xd world, int x, int y, int z) {
        register(world, x, y, z);
    }

    @Override
    public void onBlockRemoval(xd world, int x, int y, int z) {
        unregister(world, x, y, z);
    }

    /**
     * Each registration also passes this block's id and 600 to world.a.
     */
    private void register(xd world, int x, int y, int z) {
        ChunkManager.getInstance().registerAnchor(world, x, y, z, ANCHOR_RADIUS);
        world.a(x, y, z, getBlockId(), 600);
    }

    private void unregister(xd world, int x, int y, int z) {
        ChunkManager.getInstance().unregisterAnchor(world, x, y, z);
    }
}
