/*
 * Places a track block from an item stack, using the stack's damage through EnumTrack.fromId to
 * pick both the item's texture index and the tile entity set into the new block. The target
 * coordinates come from GeneralTools for the clicked side, and the stack is changed only after
 * world.b returns true.
 */
package railcraft.common.rails;

import forge.ITextureProvider;

import railcraft.common.RailcraftBlocks;
import railcraft.common.api.GeneralTools;

import unnamed.aan;
import unnamed.pb;
import unnamed.ww;
import unnamed.xd;
import unnamed.yw;

/**
 * The track block's item: its damage is the EnumTrack id of the track it places.
 */
public class ItemRail extends ww implements ITextureProvider {

    public ItemRail(int id) {
        super(id);
        a(true);
    }

    @Override
    public int b(int damage) {
        return EnumTrack.fromId(damage).getTextureIndex();
    }

    @Override
    public int a(int damage) {
        return 0;
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }

    @Override
    public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
        x = GeneralTools.getXOnSide(x, side);
        y = GeneralTools.getYOnSide(y, side);
        z = GeneralTools.getZOnSide(z, side);
        pb block = RailcraftBlocks.getBlockTrack();
        // Returns false with no change when stack.a is 0, when world.a at the target is non-zero,
        // or when block.e rejects that spot.
        if (stack.a == 0 || world.a(x, y, z) != 0 || !block.e(world, x, y, z))
            return false;
        // If world.b returns false, nothing is changed but the method still returns true, and
        // stack.a stays as it was.
        if (world.b(x, y, z, block.bO, 0)) {
            // The tile is chosen from stack.i() through EnumTrack.fromId and is set before block.c
            // and block.a are called for this position.
            world.a(x, y, z, EnumTrack.fromId(stack.i()).getBlockEntity());
            block.c(world, x, y, z, side);
            block.a(world, x, y, z, player);
            stack.a--;
        }
        return true;
    }
}
