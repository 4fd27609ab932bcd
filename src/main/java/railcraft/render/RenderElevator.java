/*
 * renderBlock passes the block and its coordinates straight to renderblocks.m and does not use
 * world.
 */
package railcraft.render;

import unnamed.ali;
import unnamed.pb;
import unnamed.vl;

public class RenderElevator {

    public static boolean renderBlock(vl renderblocks, ali world, int x, int y, int z, pb block) {
        return renderblocks.m(block, x, y, z);
    }
}
