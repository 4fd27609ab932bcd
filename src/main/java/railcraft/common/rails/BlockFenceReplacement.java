package railcraft.common.rails;

import unnamed.acn;
import unnamed.pb;
import unnamed.wu;
import unnamed.xd;

/**
 * Stands in for the vanilla fence so that track can be laid on top of it.
 */
public class BlockFenceReplacement extends pb {

    public BlockFenceReplacement(int id, int tex) {
        super(id, tex, acn.f);
        b(2.0f);
        c(5.0f);
        a("fence");
    }

    @Override
    public boolean isBlockSolidOnSide(xd world, int x, int y, int z, int side) {
        return side == 1;
    }

    @Override
    public wu c(xd world, int x, int y, int z) {
        return wu.b(x, y, z, x + 1, y + 1.5, z + 1);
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
    public int d() {
        return 11;
    }
}
