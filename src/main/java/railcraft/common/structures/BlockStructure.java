/*
 * Single block used by all structure types, with the type's ordinal as its meta and a tile created
 * from EnumStructure for each meta. Placement goes through the static place method, which the
 * structure items call. Activation and power are handed to the tile, while drops and creative
 * items come from the enum. Block signal, dual-head and distant signal metas take their side
 * textures from their TileStructureSignal.
 */
package railcraft.common.structures;

import forge.ITextureProvider;

import java.util.ArrayList;

import railcraft.common.RailcraftBlocks;
import railcraft.common.api.GeneralTools;

import unnamed.aan;
import unnamed.acn;
import unnamed.ali;
import unnamed.kw;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class BlockStructure extends pb implements ITextureProvider {

    /**
     * Base texture index: a(side, meta) adds the meta, so meta 3 gives 16 * 13 + 3 = 211.
     */
    private static final int TEXTURE = 16 * 13;
    private final int renderType;

    public BlockStructure(int id, int renderType) {
        super(id, acn.e);
        this.renderType = renderType;
        a("blockStructure");
        b(8f);
    }

    /**
     * Places a structure block against the given side; returns its tile, or null if it could not be placed.
     */
    public static TileStructure place(aan stack, xd world, int x, int y, int z, int side, EnumStructure type) {
        x = GeneralTools.getXOnSide(x, side);
        y = GeneralTools.getYOnSide(y, side);
        z = GeneralTools.getZOnSide(z, side);
        // Returns null and leaves the stack unchanged when stack.a is 0 or less, when world.a at
        // the target is non-zero, or when world.b fails; world.b gets the block's bO and the
        // type's ordinal as meta.
        if (stack.a <= 0 || world.a(x, y, z) != 0 || !world.b(x, y, z, RailcraftBlocks.getBlockStructure().bO, type.getId())) {
            return null;
        }
        // stack.a is decremented only after world.b has succeeded.
        stack.a--;
        return (TileStructure) world.b(x, y, z);
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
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
        return renderType;
    }

    @Override
    public int a(int side, int meta) {
        return TEXTURE + meta;
    }

    @Override
    public int d(ali world, int x, int y, int z, int side) {
        int meta = world.e(x, y, z);
        // Sides 0 and 1, and any meta outside BLOCK_SIGNAL to DISTANT_SIGNAL (ids 3 to 5, set by
        // enum order), use the plain texture.
        if (side < 2 || meta < EnumStructure.BLOCK_SIGNAL.getId() || meta > EnumStructure.DISTANT_SIGNAL.getId()) {
            return a(side, meta);
        }
        // EnumStructure maps metas 3 to 5 to TileStructureSignal, which makes this cast hold for a
        // tile created by getTileEntity.
        return ((TileStructureSignal) world.b(x, y, z)).getLampTexture(side);
    }

    public boolean hasTileEntity(int meta) {
        return true;
    }

    public kw getTileEntity(int meta) {
        try {
            // Each call creates a new instance of the enum's tile class by reflection. Any
            // failure, including a meta with no matching type, is rethrown wrapped in
            // RuntimeException.
            return (kw) EnumStructure.fromId(meta).getTileClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ArrayList getBlockDropped(xd world, int x, int y, int z, int meta, int fortune) {
        ArrayList drops = new ArrayList();
        // Each break drops exactly one item for the meta; only a metal post whose tile is a
        // TileStructurePost also passes its color to stack.d.
        aan stack = EnumStructure.fromId(meta).getItem();
        kw tile = world.b(x, y, z);
        if (meta == EnumStructure.METAL_POST.getId() && tile instanceof TileStructurePost) {
            stack.d(((TileStructurePost) tile).color);
        }
        drops.add(stack);
        return drops;
    }

    @Override
    public boolean b(xd world, int x, int y, int z, yw player) {
        // Activation is handled by the tile's blockActivated, which TileStructure makes return
        // false unless a subclass overrides it.
        return ((TileStructure) world.b(x, y, z)).blockActivated(player);
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean b(ali world, int x, int y, int z, int side) {
        // Both power checks return the tile's isPowering whatever the side; e calls b, so the two
        // always agree.
        return ((TileStructure) world.b(x, y, z)).isPowering();
    }

    @Override
    public boolean e(xd world, int x, int y, int z, int side) {
        return b(world, x, y, z, side);
    }

    public void addCreativeItems(ArrayList list) {
        // Lists one item from getItem() for each type whose setItem or createOldItem has run.
        for (EnumStructure type : EnumStructure.values()) {
            if (type.isEnabled()) {
                list.add(type.getItem());
            }
        }
    }
}
