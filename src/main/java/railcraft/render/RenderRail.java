/*
 * Draws the rail through the aez cast. For a gated track that is not powered, it also draws a
 * narrow upright box and then calls block.a(world, x, y, z).
 */
package railcraft.render;

import railcraft.common.rails.TileRailGated;

import unnamed.aez;
import unnamed.ali;
import unnamed.kw;
import unnamed.pb;
import unnamed.vl;

public class RenderRail {

    /**
     * Renders the rail, and the gate across it while a gated track is closed.
     */
    public static boolean renderBlock(vl renderblocks, ali world, int x, int y, int z, pb block) {
        renderblocks.a((aez) block, x, y, z);
        kw tile = world.b(x, y, z);
        if (tile instanceof TileRailGated && !((TileRailGated) tile).isPowered()) {
            // When world.e gives 1, d is 0.4375 and the six bounds become 0.4375, 0, 0, 0.5625, 1,
            // 1. Otherwise d is 0 and they become 0, 0, 0.4375, 1, 1, 0.5625.
            float d = world.e(x, y, z) == 1 ? 0.4375f : 0;
            block.a(d, 0, 0.4375f - d, 1 - d, 1, 0.5625f + d);
            renderblocks.m(block, x, y, z);
            block.a(world, x, y, z);
        }
        // Returns true in every case, gate or not.
        return true;
    }
}
