/*
 * Lays out every device slot. Slots 0 and 1 sit at x 8 with y 17 and 53. Each later slot sits at x
 * 152, at y 8 plus 18 for each slot past 2.
 */
package railcraft.common.utility;

import railcraft.common.ContainerInventory;

import unnamed.aak;
import unnamed.io;

public class ContainerEnergyLoader extends ContainerInventory {

    public ContainerEnergyLoader(aak player, io device) {
        super(player, device, 0, 0, 0);
        for (int s = 0; s < device.a(); s++) {
            add(s, s < 2 ? 8 : 152, s < 2 ? 17 + s * 36 : 8 + (s - 2) * 18);
        }
    }
}
