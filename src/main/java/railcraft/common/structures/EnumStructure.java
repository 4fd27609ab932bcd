/*
 * Structure types. Each type's ordinal is its block meta and id, so the declaration order fixes
 * what saved blocks mean and the signal range in BlockStructure. Each type holds a config tag, a
 * display name and the tile class that BlockStructure instantiates. getItem returns the type's own
 * item if setItem gave one, or otherwise the structure block at this meta. A type counts as
 * enabled once setItem or createOldItem has run; createOldItem also creates an OldItem when the
 * configured id is positive.
 */
package railcraft.common.structures;

import railcraft.Railcraft;
import railcraft.common.ItemRC;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;

import unnamed.aan;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public enum EnumStructure {

    METAL_POST("structure.post.metal", "Metal Post", TileStructurePost.class),
    WOOD_POST("structure.post.wood", "Wooden Post", TileStructurePost.class),
    STONE_POST("structure.post.stone", "Stone Post", TileStructurePost.class),
    BLOCK_SIGNAL("structure.signal.block", "Block Signal", TileStructureSignal.class),
    DUAL_HEAD_BLOCK_SIGNAL("structure.signal.block.dual", "Dual-Head Block Signal", TileStructureSignal.class),
    DISTANT_SIGNAL("structure.signal.distant", "Distant Signal", TileStructureSignal.class),
    SWITCH_LEVER("structure.switch.lever", "Switch Lever", TileStructureSwitchLever.class),
    SWITCH_MOTOR("structure.switch.motor", "Switch Motor", TileStructureSwitchMotor.class),
    BOX_RECEIVER("structure.box.receiver", "Signal Receiver Box", TileStructureReceiverBox.class),
    BOX_CONTROLLER("structure.box.controller", "Signal Controller Box", TileStructureControllerBox.class);
    private final String tag;
    private final String name;
    private final Class tile;
    /**
     * Set by setItem; when present, getItem uses it with damage 0 instead of the block.
     */
    private yr item;
    private yr oldItem;
    /**
     * Set to true by either setItem or createOldItem and never cleared; isEnabled returns it.
     */
    private boolean registered;

    private EnumStructure(String tag, String name, Class tile) {
        this.tag = tag;
        this.name = name;
        this.tile = tile;
    }

    public int getId() {
        return ordinal();
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public Class getTileClass() {
        return tile;
    }

    public yr setItem(yr item) {
        registered = true;
        return this.item = item;
    }

    public aan getItem() {
        return getItem(1);
    }

    public aan getItem(int qty) {
        if (item != null) {
            // Damage is 0 here, so a stack of a type's own item carries no meta.
            return new aan(item, qty, 0);
        }
        return new aan(RailcraftBlocks.getBlockStructure(), qty, getId());
    }

    public void createOldItem() {
        registered = true;
        // The id is looked up by tag. A value of zero or less creates no OldItem and registers no
        // renderer, but the type still counts as enabled.
        int id = RailcraftConfig.getItemId(tag);
        if (id > 0) {
            oldItem = new OldItem(id, this);
            Railcraft.registerStructureRenderer(this);
        }
    }

    public boolean isEnabled() {
        return registered;
    }

    public yr getOldItem() {
        return oldItem;
    }

    public static EnumStructure fromId(int id) {
        // There are ten types, so ids outside 0 to 9 throw ArrayIndexOutOfBoundsException.
        return values()[id];
    }

    /**
     * The item a structure had before it became a block; places that block.
     */
    private static class OldItem extends ItemRC {

        private final EnumStructure type;

        OldItem(int id, EnumStructure type) {
            super(id);
            this.type = type;
            a(type.tag);
        }

        @Override
        public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
            // Returns true only when place returns a tile, and place decrements stack.a only in
            // that case.
            return BlockStructure.place(stack, world, x, y, z, side, type) != null;
        }
    }
}
