/*
 * Controller box: getAspect returns poweredAspect while i.x(j, k, l) is true and defaultAspect
 * otherwise, which default to RED and GREEN. Signals linked to it read that result. Both aspects
 * are changed through the BOX_CONTROLLER gui, saved as byte ids, and sent as two bytes in the same
 * order.
 */
package railcraft.common.structures;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.GuiHandler;
import railcraft.common.EnumGui;
import railcraft.common.api.EnumSignalAspect;

import unnamed.ady;
import unnamed.yw;

public class TileStructureControllerBox extends TileStructure {

    private EnumSignalAspect defaultAspect = EnumSignalAspect.GREEN;
    private EnumSignalAspect poweredAspect = EnumSignalAspect.RED;

    public EnumSignalAspect getDefaultAspect() {
        return defaultAspect;
    }

    public void setDefaultAspect(EnumSignalAspect aspect) {
        defaultAspect = aspect;
    }

    public EnumSignalAspect getPoweredAspect() {
        return poweredAspect;
    }

    public void setPoweredAspect(EnumSignalAspect aspect) {
        poweredAspect = aspect;
    }

    public EnumSignalAspect getAspect() {
        // Worked out on every call instead of being stored, so a linked signal gets the current
        // value each time it asks.
        return i.x(j, k, l) ? poweredAspect : defaultAspect;
    }

    @Override
    public boolean blockActivated(yw player) {
        GuiHandler.openGui(EnumGui.BOX_CONTROLLER, player, i, j, k, l);
        return true;
    }

    @Override
    public void b(ady data) {
        super.b(data);
        // Ids are cast to byte; a(ady) reads them back with EnumSignalAspect.fromId under the same
        // keys.
        data.a("defaultAspect", (byte) defaultAspect.getId());
        data.a("poweredAspect", (byte) poweredAspect.getId());
    }

    @Override
    public void a(ady data) {
        super.a(data);
        defaultAspect = EnumSignalAspect.fromId(data.d("defaultAspect"));
        poweredAspect = EnumSignalAspect.fromId(data.d("poweredAspect"));
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // Only the two aspect bytes are sent, the default aspect first.
        data.writeByte(defaultAspect.getId());
        data.writeByte(poweredAspect.getId());
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        // Must mirror writePacketData: the default aspect is read first, then the powered aspect.
        defaultAspect = EnumSignalAspect.fromId(data.readByte());
        poweredAspect = EnumSignalAspect.fromId(data.readByte());
    }
}
