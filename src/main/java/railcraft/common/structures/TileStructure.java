/*
 * Base tile for structure blocks: by default it cannot be activated and gives no power, and its id
 * is the value of i() cast to a byte.
 */
package railcraft.common.structures;

import railcraft.common.RailcraftTileEntity;

import unnamed.yw;

public class TileStructure extends RailcraftTileEntity {

    public boolean blockActivated(yw player) {
        return false;
    }

    public boolean isPowering() {
        return false;
    }

    @Override
    public byte getId() {
        return (byte) i();
    }
}
