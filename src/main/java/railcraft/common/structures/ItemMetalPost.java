/*
 * Item that places a METAL_POST structure and stores its damage as the new tile's color byte. Its
 * icon is ICON plus the damage, so damage 4 shows 16 * 11 + 4 = 180.
 */
package railcraft.common.structures;

import railcraft.Railcraft;
import railcraft.common.ItemRC;

import unnamed.aan;
import unnamed.xd;
import unnamed.yw;

/**
 * Metal post item; its damage is the post's colour (0 plain, 1 to 16 the dye colours).
 */
public class ItemMetalPost extends ItemRC {

    private static final int ICON = 16 * 11;

    public ItemMetalPost(int id) {
        super(id);
        a(true);
        e(ICON);
        a("metalPost");
        Railcraft.registerMetalPostRenderer(bQ);
    }

    @Override
    public int b(int damage) {
        return ICON + damage;
    }

    @Override
    public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
        TileStructure post = BlockStructure.place(stack, world, x, y, z, side, EnumStructure.METAL_POST);
        // The color is set only when place returned a tile; the METAL_POST type maps to
        // TileStructurePost, which the cast relies on.
        if (post != null) {
            ((TileStructurePost) post).color = (byte) stack.i();
        }
        return post != null;
    }
}
