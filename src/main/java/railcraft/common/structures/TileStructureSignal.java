package railcraft.common.structures;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.common.api.EnumSignalAspect;
import railcraft.common.api.WorldCoordinate;

import unnamed.ady;
import unnamed.kw;

/**
 * A signal, or a box taking its aspect from the controller box or paired signal it is linked to.
 */
public class TileStructureSignal extends TileStructure {

    public WorldCoordinate link;
    protected EnumSignalAspect aspect = EnumSignalAspect.BLINK_RED;

    public EnumSignalAspect getAspect() {
        return aspect;
    }

    @Override
    public void n_() {
        kw tile = link == null ? null : i.b(link.x, link.y, link.z);
        EnumSignalAspect current = EnumSignalAspect.BLINK_RED;
        if (tile instanceof TileStructureControllerBox) {
            current = ((TileStructureControllerBox) tile).getAspect();
        } else if (tile instanceof TileStructureSignal) {
            current = EnumSignalAspect.GREEN;
        }
        if (current != aspect) {
            aspect = current;
            i.k(j, k, l);
            i.j(j, k, l, i.a(j, k, l));
        }
    }

    @Override
    public void b(ady data) {
        super.b(data);
        if (link != null) {
            data.a("linkDim", link.dimension);
            data.a("linkX", link.x);
            data.a("linkY", link.y);
            data.a("linkZ", link.z);
        }
    }

    @Override
    public void a(ady data) {
        super.a(data);
        if (data.b("linkX")) {
            link = new WorldCoordinate(data.f("linkDim"), data.f("linkX"), data.f("linkY"), data.f("linkZ"));
        }
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        data.writeByte(aspect.getId());
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        aspect = EnumSignalAspect.fromId(data.readByte());
    }
}
