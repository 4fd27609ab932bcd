package railcraft.common.structures;

import railcraft.common.EnumGui;

public class TileStructureSwitchMotor extends TileStructureReceiverBox {

    public boolean isSwitched() {
        return super.isPowering();
    }

    @Override
    public boolean isPowering() {
        return false;
    }

    @Override
    protected EnumGui getGui() {
        return EnumGui.SWITCH_MOTOR;
    }
}
