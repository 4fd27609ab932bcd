/*
 * Returns no collision box. Any ama entity touching the block is centred on it in x and z, has its
 * r and t set to 0, and has s set to 0.2 or -0.2 depending on isPowered. isPowered searches the
 * connected run of this block id up and down from the touched position for a block where world.x
 * is true.
 */
package railcraft.common.rails;

import forge.ITextureProvider;

import unnamed.acn;
import unnamed.ama;
import unnamed.nn;
import unnamed.pb;
import unnamed.wu;
import unnamed.xd;

/**
 * A column of elevator track carries carts up while any block of it is powered, else down.
 */
public class BlockRailElevator extends pb implements ITextureProvider {

    private final int renderType;

    public BlockRailElevator(int id, int renderType) {
        super(id, 8, acn.e);
        this.renderType = renderType;
        b(1.05f);
        a(i);
    }

    @Override
    public int d() {
        return renderType;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public wu c(xd world, int x, int y, int z) {
        return null;
    }

    @Override
    public void a(xd world, int x, int y, int z, nn entity) {
        if (entity instanceof ama) {
            // Keeps the entity's p value but snaps the other two coordinates to the block centre;
            // for example, block x 10 gives 10.5.
            entity.d(x + 0.5, entity.p, z + 0.5);
            entity.r = 0;
            entity.t = 0;
            entity.s = isPowered(world, x, y, z) ? 0.2 : -0.2;
        }
    }

    private boolean isPowered(xd world, int x, int y, int z) {
        for (int dir = -1; dir <= 1; dir += 2) {
            // Each pass starts at y itself, so the touched block is checked in both passes. A pass
            // stops at the first block with a different id; for example, in a 5-high column
            // touched at the bottom, the upward pass checks all five blocks and the downward pass
            // checks only the bottom one.
            for (int j = y; world.a(x, j, z) == bO; j += dir) {
                if (world.x(x, j, z))
                    return true;
            }
        }
        return false;
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }
}
