/*
 * Signal tile: each n_ call takes its aspect from the tile at link and its second aspect from the
 * tile at controller, then calls i at its own position when either changes. A controller box at
 * the link gives its getAspect. A signal at the link gives RED if any ama lies in the box around
 * both positions and GREEN if none does. No link, or any other tile, gives BLINK_RED. Links are
 * saved as four ints per coordinate, while packets carry only the two aspects.
 */
package railcraft.common.structures;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import railcraft.common.api.EnumSignalAspect;
import railcraft.common.api.WorldCoordinate;

import unnamed.ady;
import unnamed.ama;
import unnamed.kw;
import unnamed.wu;

/**
 * A signal, or a box taking its aspect from the controller box or paired signal it is linked to.
 * The second head of a dual-head block signal takes its aspect from the controller box it is tuned to.
 */
public class TileStructureSignal extends TileStructure {

    private static final int LAMP_TEXTURE = 16 * 12;
    public WorldCoordinate link;
    public WorldCoordinate controller;
    /**
     * Starts at BLINK_RED, the same value getLinkedAspect returns without a link, so an unlinked
     * signal never counts as changed.
     */
    protected EnumSignalAspect aspect = EnumSignalAspect.BLINK_RED;
    private EnumSignalAspect secondAspect = EnumSignalAspect.BLINK_RED;
    /**
     * The blink phase seen on the previous n_ call, kept so that a change of phase can be
     * detected.
     */
    private boolean blinkOn;

    public EnumSignalAspect getAspect() {
        return aspect;
    }

    /**
     * The texture on railcraft.png of a lamp face: the second head faces east and west.
     */
    public int getLampTexture(int side) {
        // Only the dual-head type shows the second aspect, and only on sides above 3; all other
        // sides and types show aspect.
        EnumSignalAspect shown = isDualHead() && side > 3 ? secondAspect : aspect;
        // Blinking aspects switch to OFF by the shared EnumSignalAspect.isBlinkOn phase, so all
        // signals blink in step.
        if (shown.isBlinkAspect() && !EnumSignalAspect.isBlinkOn()) {
            shown = EnumSignalAspect.OFF;
        }
        // For example, aspect id 2 gives 16 * 12 + 2 = 194.
        return LAMP_TEXTURE + shown.getId();
    }

    private boolean isDualHead() {
        return i() == EnumStructure.DUAL_HEAD_BLOCK_SIGNAL.getId();
    }

    private EnumSignalAspect getLinkedAspect(WorldCoordinate to) {
        // Only to's x, y and z are used, and the tile is looked up through this tile's own i
        // whatever to.dimension holds.
        kw tile = to == null ? null : i.b(to.x, to.y, to.z);
        if (tile instanceof TileStructureControllerBox) {
            return ((TileStructureControllerBox) tile).getAspect();
        }
        if (tile instanceof TileStructureSignal) {
            // The box spans both positions, reaching 1 below the smaller coordinate and 2 past the
            // larger; signals at x 10 and 20 give x from 9 to 22.
            wu box = wu.b(Math.min(j, to.x) - 1, Math.min(k, to.y) - 1, Math.min(l, to.z) - 1, Math.max(j, to.x) + 2, Math.max(k, to.y) + 2, Math.max(l, to.z) + 2);
            return i.a(ama.class, box).isEmpty() ? EnumSignalAspect.GREEN : EnumSignalAspect.RED;
        }
        // A null coordinate, a missing tile or any other tile type gives BLINK_RED.
        return EnumSignalAspect.BLINK_RED;
    }

    @Override
    public void n_() {
        EnumSignalAspect current = getLinkedAspect(link);
        EnumSignalAspect currentSecond = getLinkedAspect(controller);
        // On a change both fields are updated and two calls on i follow. A blink phase change
        // alone makes only the first call, and only when a shown aspect blinks; the second aspect
        // counts only for the dual-head type.
        if (current != aspect || currentSecond != secondAspect) {
            aspect = current;
            secondAspect = currentSecond;
            i.k(j, k, l);
            i.j(j, k, l, i.a(j, k, l));
        } else if (blinkOn != EnumSignalAspect.isBlinkOn() && (aspect.isBlinkAspect() || isDualHead() && secondAspect.isBlinkAspect())) {
            i.k(j, k, l);
        }
        // Updated on every call after the comparison, so the next call compares against this
        // phase.
        blinkOn = EnumSignalAspect.isBlinkOn();
    }

    @Override
    public void b(ady data) {
        super.b(data);
        // A null coordinate writes no keys, and readLink returns null when the X key is absent, so
        // an unset link reads back as null after a save and load.
        writeLink(data, "link", link);
        writeLink(data, "controller", controller);
    }

    @Override
    public void a(ady data) {
        super.a(data);
        link = readLink(data, "link");
        controller = readLink(data, "controller");
    }

    private static void writeLink(ady data, String name, WorldCoordinate to) {
        if (to != null) {
            data.a(name + "Dim", to.dimension);
            data.a(name + "X", to.x);
            data.a(name + "Y", to.y);
            data.a(name + "Z", to.z);
        }
    }

    private static WorldCoordinate readLink(ady data, String name) {
        if (!data.b(name + "X")) {
            return null;
        }
        // All four values are read as ints under the keys writeLink used for this name.
        return new WorldCoordinate(data.f(name + "Dim"), data.f(name + "X"), data.f(name + "Y"), data.f(name + "Z"));
    }

    @Override
    public void writePacketData(DataOutputStream data) throws IOException {
        // Only the two aspects are sent, not link or controller; readPacketData reads them in the
        // same order, and receiver boxes append their table after them.
        data.writeByte(aspect.getId());
        data.writeByte(secondAspect.getId());
    }

    @Override
    public void readPacketData(DataInputStream data) throws IOException {
        aspect = EnumSignalAspect.fromId(data.readByte());
        secondAspect = EnumSignalAspect.fromId(data.readByte());
    }
}
