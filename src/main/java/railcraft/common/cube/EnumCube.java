/*
 * Lists the cube sub-blocks, each with a config tag, a display name and the CubeClass that
 * supplies its behaviour. The ordinal doubles as the metadata value: getItem builds stacks of the
 * cube block with it, and fromId maps it back. Reordering the constants therefore changes which
 * stored metadata means which cube.
 */
package railcraft.common.cube;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;

import unnamed.aan;

public enum EnumCube {

    WORLD_ANCHOR("cube.anchor.world", "World Anchor", new WorldAnchor()),
    STEEL_BLOCK("cube.steel", "Steel Block", new CubeClass(186)),
    CONCRETE_BLOCK("cube.concrete", "Concrete Block", new CubeClass(187)),
    INFERNAL_BRICK("cube.brick.infernal", "Infernal Brick", new CubeClass(188));
    private final String tag;
    private final String name;
    private final CubeClass block;

    private EnumCube(String tag, String name, CubeClass block) {
        this.tag = tag;
        this.name = name;
        this.block = block;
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

    public CubeClass getBlock() {
        return block;
    }

    public aan getItem() {
        return getItem(1);
    }

    public aan getItem(int qty) {
        return new aan(RailcraftBlocks.getBlockCube(), qty, getId());
    }

    public boolean isEnabled() {
        // Reports the cube as disabled when the cube block was never registered, as well as when
        // the config turns off this tag.
        return RailcraftBlocks.getBlockCube() != null && RailcraftConfig.isSubBlockEnabled(tag);
    }

    public static EnumCube fromId(int id) {
        // Throws ArrayIndexOutOfBoundsException for any id outside 0 to 3.
        return values()[id];
    }
}
