/*
 * A receiver-box structure tile that differs only in which screen it opens.
 */
package railcraft.common.structures;

import railcraft.common.EnumGui;

public class TileStructureSwitchMotor extends TileStructureReceiverBox {

    @Override
    protected EnumGui getGui() {
        return EnumGui.SWITCH_MOTOR;
    }
}
